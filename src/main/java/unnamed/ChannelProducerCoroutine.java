/*
 * Producer coroutine for a channel that treats a child's ChildCancelledException as handled, so
 * that failure does not travel upward; any other child failure cancels this producer with that
 * cause.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ProducerCoroutine;
import kotlinx.coroutines.flow.internal.ChildCancelledException;

import org.jetbrains.annotations.NotNull;

public final class ChannelProducerCoroutine<T> extends ProducerCoroutine<T>
{
    public ChannelProducerCoroutine(@NotNull CoroutineContext parentContext, @NotNull Channel<T> channel)
    {
        super(parentContext, channel);
    }

    @Override
    public boolean childCancelled(@NotNull Throwable cause)
    {
        // Returning true reports the failure as handled, so this producer keeps running.
        if (cause instanceof ChildCancelledException)
        {
            return true;
        }
        else
        {
            // Whatever cancelImpl reports is returned unchanged as this method's answer.
            return this.cancelImpl$kotlinx_coroutines_core(cause);
        }
    }

}
