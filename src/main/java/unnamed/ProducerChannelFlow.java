/*
 * Channel-backed flow whose producer is a suspending block run with a ProducerScope. Each
 * collection goes through collectTo, which invokes the block. create returns a copy with the same
 * block and a new context, capacity and overflow policy. toString combines the block with the
 * superclass description.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.internal.ChannelFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import stringres.StringTable;

public class ProducerChannelFlow<T> extends ChannelFlow<T> {
    @NotNull
    public final Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object> block;

    // The bits of defaultsMask select which arguments fall back to their defaults
    public ProducerChannelFlow(Function2 block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int defaultsMask) {
        // Only bits 2, 4 and 8 are tested: 2 swaps the context for EmptyCoroutineContext, 4 sets
        // the capacity to -2, and 8 sets BufferOverflow.SUSPEND. For mask 6, context and capacity
        // take these defaults while the caller's overflow policy is kept. The block is always used
        // as given.
        super((defaultsMask & 2) != 0 ? (CoroutineContext) EmptyCoroutineContext.INSTANCE : context, (defaultsMask & 4) != 0 ? -2 : capacity, (defaultsMask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
        this.block = block;
    }

    @Override
    @Nullable
    public Object collectTo(@NotNull ProducerScope<? super T> scope, @NotNull Continuation<? super Unit> continuation) {
        Object result = this.block.invoke(scope, continuation);
        // The suspension marker is returned unchanged so the caller suspends; any other result is
        // reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    @NotNull
    public ChannelFlow<T> create(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
        return (ChannelFlow) (new ProducerChannelFlow(this.block, context, capacity, onBufferOverflow));
    }

    @Override
    @NotNull
    public String toString() {
        return StringBuilderFactory2.newBuilder(StringTable.get(1747))
                .append(this.block)
                .append(StringTable.get(1748)).append(super.toString())
                .toString();

    }

    public ProducerChannelFlow(@NotNull Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block, @NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        // Unchecked cast: the block's parameter types are only checked when it runs.
        this.block = (Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }
}
