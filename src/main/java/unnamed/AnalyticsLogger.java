/*
 * Passes a message to a logger reached through the given service's accessor chain.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzfv;

public final class AnalyticsLogger {
  public static void logMessage(zzfv service, String message) {
    service.zzay().zzj().zza(message);
  }
}
