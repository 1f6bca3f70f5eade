/*
 * A Runnable that defers one of two static listener-transport calls, each given the transport, a
 * compat listener and a provider name.
 */
package unnamed;

import androidx.core.location.LocationListenerCompat;
import androidx.core.location.LocationManagerCompat;

public final class LocationTransportTask implements Runnable {
    public final int kind;
    public final LocationManagerCompat.LocationListenerTransport transport;
    public final LocationListenerCompat listener;
    public final String providerName;

    /**
     * The kind comes from the caller here rather than from the constructor choice.
     */
    public LocationTransportTask (LocationManagerCompat.LocationListenerTransport locationListenerTransport, LocationListenerCompat locationListenerCompat, String provider, int taskKind)
    {
        kind = taskKind;
        transport = locationListenerTransport;
        listener = locationListenerCompat;
        providerName = provider;
    }


    @Override
    public final void run() {
        int i = kind;
        // Only 0 selects f; every other kind value, not just 1, selects g.
        if (i == 0) {
            LocationManagerCompat.LocationListenerTransport.f(transport, listener, providerName);
        } else {
            LocationManagerCompat.LocationListenerTransport.g(transport, listener, providerName);
        }
    }
}
