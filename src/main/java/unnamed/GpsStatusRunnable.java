/*
 * Runnable that runs one of two static GpsStatusTransport helpers on a stored transport and
 * executor, picked by kind.
 */
package unnamed;

import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

public final class GpsStatusRunnable implements Runnable {
    public final int kind;
    public final LocationManagerCompat.GpsStatusTransport transport;
    public final Executor executor;

    public GpsStatusRunnable(LocationManagerCompat.GpsStatusTransport gpsStatusTransport, Executor executor, int kind) {
        this.kind = kind;
        this.transport = gpsStatusTransport;
        this.executor = executor;
    }

    @Override
    public final void run() {
        // Kind 0 calls c. Any other value calls d, so values other than 0 and 1 behave like 1.
        switch (this.kind) {
            case 0:
                LocationManagerCompat.GpsStatusTransport.c(this.transport, this.executor);
                return;
            default:
                LocationManagerCompat.GpsStatusTransport.d(this.transport, this.executor);
                return;
        }
    }
}
