/*
 * Defers one of two Firebase setup calls until get() is called. The constructor used fixes the
 * type, and get() passes the stored pair to the matching static helper.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class DeferredProvider implements Provider {
    public final int type;
    /**
     * Stored as Object and cast back in get(), so owner and argument are only valid in the
     * pairings the two constructors create.
     */
    public final Object owner;
    public final Object argument;

    public DeferredProvider(ComponentRuntime componentRuntime, Component rawComponent) {
        this.type = 1;
        this.owner = componentRuntime;
        this.argument = rawComponent;
    }

    public DeferredProvider(FirebaseApp firebaseApp, Context context) {
        this.type = 0;
        this.owner = firebaseApp;
        this.argument = context;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return FirebaseApp.a((FirebaseApp) this.owner, (Context) this.argument);
            default:
                return ComponentRuntime.a((ComponentRuntime) this.owner, (Component) this.argument);
        }
    }
}
