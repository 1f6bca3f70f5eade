/*
 * Job whose childCancelled returns false, so a failing child does not cancel this job or its other
 * children, as a supervisor job behaves.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancelIgnoringJob extends JobImpl {

    public CancelIgnoringJob(@Nullable Job job) {
        super(job);
    }

    @Override
    public boolean childCancelled(@NotNull Throwable cause) {
        return false;
    }
}
