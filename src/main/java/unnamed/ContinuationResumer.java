/*
 * Bridges job completion to a suspended caller by turning the job's final state into a Kotlin
 * Result for the stored continuation.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupportKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 * Resumes the continuation with the job's final state once the job completes.
 */
public final class ContinuationResumer<T> extends JobNode {
  @NotNull
  public final CancellableContinuationImpl<T> continuation;

  @Override
  public Object invoke(Object value) {
    // Forwards to the Throwable overload and returns Unit.
    invoke((Throwable) value);
    return Unit.INSTANCE;
  }

  @Override
  public void invoke(@Nullable final Throwable cause) {
    // The cause argument is ignored, and the outcome is read from the job's state instead.
    final Object state = getJob().getState$kotlinx_coroutines_core();
    // An exceptional completion resumes with a failure carrying that cause; any other state is
    // unboxed and resumed as a success value.
    if (state instanceof CompletedExceptionally) {
      continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(((CompletedExceptionally) state).cause)));
    } else {
      continuation.resumeWith(Result.constructor_impl(JobSupportKt.unboxState(state)));
    }
  }

  public ContinuationResumer(@NotNull CancellableContinuationImpl<? super T> continuation) {
    this.continuation = (CancellableContinuationImpl<T>) continuation;
  }
}
