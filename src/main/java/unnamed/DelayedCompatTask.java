/*
 * A single Runnable that carries one of five deferred calls for location transports or emoji
 * metadata loading, chosen by the constructor. Each constructor stores a kind code with a target
 * object, an argument (an executor, a listener or a callback) and a payload, and run() casts the
 * three back to their types and calls the matching static helper on the target's class. Posting an
 * instance to an executor therefore performs that helper call later, on the executor's thread. All
 * fields are final and set only in constructors, so an instance runs the same call every time.
 */
package unnamed;

import android.location.GnssStatus;
import android.location.Location;

import androidx.core.location.GnssStatusCompat;
import androidx.core.location.LocationListenerCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiCompatInitializer;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class DelayedCompatTask implements Runnable {
  public final int kind;
  public final Object target, argument, payload;

  /**
   * Kind 0: a GPS status transport, its executor and a compat status; run() handles it in the
   * default branch.
   */
  public DelayedCompatTask(LocationManagerCompat.GpsStatusTransport transport, Executor executor, GnssStatusCompat status) {
    kind = 0;
    target = transport;
    argument = executor;
    payload = status;
  }

  /**
   * Kind 1 pairs a listener transport and its listener with a list of locations.
   */
  public DelayedCompatTask(LocationManagerCompat.LocationListenerTransport transport, LocationListenerCompat listener, List<Location> locations) {
    kind = 1;
    target = transport;
    argument = listener;
    payload = locations;
  }

  /**
   * Kind 2 pairs a listener transport and its listener with one location.
   */
  public DelayedCompatTask(LocationManagerCompat.LocationListenerTransport transport, LocationListenerCompat listener, Location location) {
    kind = 2;
    target = transport;
    argument = listener;
    payload = location;
  }

  /**
   * Kind 3 pairs a pre-R GNSS status transport and its executor with a platform GnssStatus.
   */
  public DelayedCompatTask(LocationManagerCompat.PreRGnssStatusTransport transport, Executor executor, GnssStatus status) {
    kind = 3;
    target = transport;
    argument = executor;
    payload = status;
  }

  /**
   * Kind 4 pairs a background emoji loader with a metadata callback and the thread pool it runs
   * on.
   */
  public DelayedCompatTask(EmojiCompatInitializer.BackgroundDefaultLoader loader, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
    kind = 4;
    target = loader;
    argument = callback;
    payload = executor;
  }

  @Override
  public final void run() {
    Object _target, menuItem;
    // Each case casts the fields to exactly the types its constructor stored, so the kind code and
    // field types always match.
    switch (kind) {
      case 1:
        _target = (LocationManagerCompat.LocationListenerTransport) target;
        menuItem = (LocationListenerCompat) argument;
        List<Location> bundle = (List<Location>) payload;
        LocationManagerCompat.LocationListenerTransport.a((LocationManagerCompat.LocationListenerTransport) _target, (LocationListenerCompat) menuItem, bundle);
        break;
      case 2:
        _target = (LocationManagerCompat.LocationListenerTransport) target;
        menuItem = (LocationListenerCompat) argument;
        Location location = (Location) payload;
        LocationManagerCompat.LocationListenerTransport.e((LocationManagerCompat.LocationListenerTransport) _target, (LocationListenerCompat) menuItem, location);
        break;
      case 3:
        _target = (LocationManagerCompat.PreRGnssStatusTransport) target;
        menuItem = (Executor) argument;
        GnssStatus status = (GnssStatus) payload;
        LocationManagerCompat.PreRGnssStatusTransport.b((LocationManagerCompat.PreRGnssStatusTransport) _target, (Executor) menuItem, status);
        break;
      case 4:
        _target = (EmojiCompatInitializer.BackgroundDefaultLoader) target;
        menuItem = (EmojiCompat.MetadataRepoLoaderCallback) argument;
        ThreadPoolExecutor $faith = (ThreadPoolExecutor) payload;
        EmojiCompatInitializer.BackgroundDefaultLoader.a((EmojiCompatInitializer.BackgroundDefaultLoader) _target, (EmojiCompat.MetadataRepoLoaderCallback) menuItem, $faith);
        break;
      // Kind 0 has no case label and runs here, casting the fields to the GPS status transport
      // types.
      default:
        _target = (LocationManagerCompat.GpsStatusTransport) target;
        menuItem = (Executor) argument;
        GnssStatusCompat statusCompat = (GnssStatusCompat) payload;
        LocationManagerCompat.GpsStatusTransport.b((LocationManagerCompat.GpsStatusTransport) _target, (Executor) menuItem, statusCompat);
    }
  }
}
