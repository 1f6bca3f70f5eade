/*
 * Runnable for location callbacks. Each constructor records which of three transport types it
 * holds as kind. run() then passes the stored transport, target and flags to that type's static
 * helper.
 */
package unnamed;

import androidx.core.location.LocationListenerCompat;
import androidx.core.location.LocationManagerCompat;

import java.util.concurrent.Executor;

public final class TransportRunnable implements Runnable {
    public final int kind;
    /**
     * Typed as Object and cast back in run(), so each kind must keep the pairing its constructor
     * set.
     */
    public final Object transport;
    public final Object target;
    public final int flags;

    public TransportRunnable(LocationManagerCompat.GpsStatusTransport gpsStatusTransport, Executor executor, int flags) {
        this.kind = 0;
        this.transport = gpsStatusTransport;
        this.target = executor;
        this.flags = flags;
    }

    /**
     * Kind 1 is the only case whose target is a LocationListenerCompat rather than an Executor.
     */
    public TransportRunnable(LocationManagerCompat.LocationListenerTransport locationListenerTransport, LocationListenerCompat locationListenerCompat, int flags) {
        this.kind = 1;
        this.transport = locationListenerTransport;
        this.target = locationListenerCompat;
        this.flags = flags;
    }

    public TransportRunnable(LocationManagerCompat.PreRGnssStatusTransport preRGnssStatusTransport, Executor executor, int flags) {
        this.kind = 2;
        this.transport = preRGnssStatusTransport;
        this.target = executor;
        this.flags = flags;
    }

    @Override
    public final void run() {
        // Kind 0 calls GpsStatusTransport.a, kind 1 calls LocationListenerTransport.h, and the
        // default calls PreRGnssStatusTransport.c. No constructor sets any other kind.
        switch (this.kind) {
            case 0:
                LocationManagerCompat.GpsStatusTransport.a((LocationManagerCompat.GpsStatusTransport) this.transport, (Executor) this.target, this.flags);
                return;
            case 1:
                LocationManagerCompat.LocationListenerTransport.h((LocationManagerCompat.LocationListenerTransport) this.transport, (LocationListenerCompat) this.target, this.flags);
                return;
            default:
                LocationManagerCompat.PreRGnssStatusTransport.c((LocationManagerCompat.PreRGnssStatusTransport) this.transport, (Executor) this.target, this.flags);
                return;
        }
    }
}
