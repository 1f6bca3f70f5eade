/*
 * Returns the given throwable, or, when it is null, a new JobCancellationException tied to the
 * job.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobCancellationException;

import stringres.StringTable;

public final class JobCancellationHelper {
    public static final Throwable withDefaultCancellation(Throwable th, Job job) {
        return th == null ? new JobCancellationException(StringTable.get(14825), null, job) : th;
    }
}
