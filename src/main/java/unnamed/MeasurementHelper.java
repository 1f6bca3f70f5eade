/*
 * Runs zzh.zzh on the command's name, the count and the list, then returns the list element at
 * index.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;

import java.util.List;

public final class MeasurementHelper {
    public static Object checkAndGet(zzbl command, int count, List list, int index) {
        zzh.zzh(command.name(), count, list);
        return list.get(index);
    }
}
