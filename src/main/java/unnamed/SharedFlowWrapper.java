/*
 * Gives a read-only view of a SharedFlow that also holds an optional Job. collect and
 * getReplayCache go straight to the wrapped flow. fuse hands this wrapper, with the requested
 * context, capacity and overflow policy, to fuseSharedFlow, which chooses the resulting flow.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SharedFlowWrapper<T> implements SharedFlow<T>, CancellableFlow<T>, FusibleFlow<T> {
   @Nullable
   public final Job job;
   public final SharedFlow<T> sharedFlow;

   public SharedFlowWrapper(@NotNull SharedFlow<? extends T> sharedFlow, @Nullable Job job) {
      this.job = job;
      // The unchecked cast only widens the element type of a read-only interface, so no element of
      // the wrong type can be put in through it.
      this.sharedFlow = (SharedFlow<T>) sharedFlow;
   }

   @Override
   @NotNull
   public Flow<T> fuse(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
      // Passes this wrapper rather than the inner flow, so the result is built from the wrapper.
      return SharedFlowKt.fuseSharedFlow(this, context, capacity, onBufferOverflow);
   }

   @Override
   @InternalCoroutinesApi
   @Nullable
   public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
      return this.sharedFlow.collect(collector, continuation);
   }

   @Override
   @NotNull
   public List<T> getReplayCache() {
      return this.sharedFlow.getReplayCache();
   }
}
