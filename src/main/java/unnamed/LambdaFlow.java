/*
 * Flow built from a suspending block: each collection calls the block with the collector and the
 * continuation. An unchecked cast at construction widens the block's type, so its argument types
 * are only checked when it runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LambdaFlow<T> extends AbstractFlow<T> {
    @NotNull
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public LambdaFlow(@NotNull Function2<?  super FlowCollector<? super T>, ?  super Continuation<? super Unit>, ?> block) {
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>)block;
    }

    @Override
    @Nullable
    public Object collectSafely(@NotNull FlowCollector<? super T> collector, @NotNull Continuation<? super Unit> continuation) {
        Object result = this.block.invoke(collector, continuation);
        // The suspension marker must be passed back unchanged so the caller suspends; any other
        // return means the block finished, reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
