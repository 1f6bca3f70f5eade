/*
 * Runnable that captures a pre-R GNSS status transport and an executor, so the call can be posted
 * elsewhere. When run, it hands both to static helper a on the transport class for mode 0, or to
 * helper d for any other mode.
 */
package unnamed;

import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

public final class GnssStatusTask implements Runnable {
    public final int mode;

    public final LocationManagerCompat.PreRGnssStatusTransport transport;
    public final Executor executor;

    public GnssStatusTask(LocationManagerCompat.PreRGnssStatusTransport preRGnssStatusTransport, Executor executor, int i) {
        this.mode = i;
        this.transport = preRGnssStatusTransport;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LocationManagerCompat.PreRGnssStatusTransport.a(this.transport, this.executor);
                return;
            default:
                LocationManagerCompat.PreRGnssStatusTransport.d(this.transport, this.executor);
                return;
        }
    }
}
