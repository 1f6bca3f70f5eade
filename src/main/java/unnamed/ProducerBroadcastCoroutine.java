/*
 * Wraps a broadcast channel in a coroutine that runs its block only once started. The constructor
 * passes false as the parent's third argument. It then creates an unintercepted continuation for
 * the block, with this coroutine as both the ProducerScope receiver and the completion. onStart
 * resumes that continuation cancellably.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.intrinsics.CancellableKt;

import org.jetbrains.annotations.NotNull;

public final class ProducerBroadcastCoroutine<E> extends BroadcastChannelCoroutine<E> {
   @NotNull
   public final Continuation<Unit> continuation;

   public ProducerBroadcastCoroutine(@NotNull CoroutineContext parentContext, @NotNull BroadcastChannel<E> _channel, @NotNull Function2<? super ProducerScope<? super E>, ? super Continuation<? super Unit>, ?> block) {
      super(parentContext, _channel, false);
      this.continuation = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(block, this, this);
   }

   @Override
   public void onStart() {
      CancellableKt.startCoroutineCancellable(this.continuation, this);
   }

   // Opening a subscription starts the lazily created coroutine.
   @Override
   @NotNull
   public ReceiveChannel<E> openSubscription() {
      ReceiveChannel<E> subscription = this.broadcastChannel.openSubscription();
      // The subscription is opened before start, so elements the block sends as soon as it begins
      // reach this subscriber.
      this.start();
      return subscription;
   }
}
