/*
 * Gives a read-only view of a StateFlow that also holds an optional Job. collect, getReplayCache
 * and getValue go straight to the wrapped flow. fuse hands this wrapper, with the requested
 * context, capacity and overflow policy, to fuseStateFlow, which chooses the resulting flow.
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
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StateFlowWrapper<T> implements StateFlow<T>, CancellableFlow<T>, FusibleFlow<T> {
   @Nullable
   public final Job job;
   public final StateFlow<T> stateFlow;

   public StateFlowWrapper(@NotNull StateFlow<? extends T> stateFlow, @Nullable Job job) {
      this.job = job;
      // The unchecked cast only widens the element type of a read-only interface, so no value of
      // the wrong type can be set through it.
      this.stateFlow = (StateFlow<T>) stateFlow;
   }

   @Override
   @NotNull
   public Flow<T> fuse(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
      return StateFlowKt.fuseStateFlow(this, context, capacity, onBufferOverflow);
   }

   @Override
   @InternalCoroutinesApi
   @Nullable
   public Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation) {
      return this.stateFlow.collect(collector, continuation);
   }

   @Override
   @NotNull
   public List<T> getReplayCache() {
      return this.stateFlow.getReplayCache();
   }

   @Override
   public T getValue() {
      // Reads the wrapped flow's current value on each call, not one taken at construction.
      return this.stateFlow.getValue();
   }
}
