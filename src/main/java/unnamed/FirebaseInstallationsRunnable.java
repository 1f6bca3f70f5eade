/*
 * Runnable that calls one of two static FirebaseInstallations helpers with a stored flag, chosen
 * by kind.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseInstallationsRunnable implements Runnable {
    public final int kind;
    public final FirebaseInstallations installations;
    public final boolean flag;

    public FirebaseInstallationsRunnable(FirebaseInstallations firebaseInstallations, boolean flag, int kind) {
        this.kind = kind;
        this.installations = firebaseInstallations;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Kind 0 calls c. Every other kind, not only 1, calls a. The same flag is passed either
        // way.
        switch (this.kind) {
            case 0:
                FirebaseInstallations.c(this.installations, this.flag);
                return;
            default:
                FirebaseInstallations.a(this.installations, this.flag);
                return;
        }
    }
}
