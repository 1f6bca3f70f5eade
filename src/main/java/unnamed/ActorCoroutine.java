/*
 * Implements a lazily started actor. The constructor only builds the body's coroutine, and every
 * channel operation (offer, send, trySend, select registration, close) calls start() first, so the
 * actor begins the first time anything touches it. start() on a coroutine that has already started
 * does nothing, so the repeated calls are cheap.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ActorScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.selects.SelectClause2;
import kotlinx.coroutines.selects.SelectInstance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActorCoroutine<E> extends ActorChannelCoroutine<E> implements SelectClause2<E, SendChannel<? super E>> {
   @NotNull
   public Continuation<? super Unit> continuation;

   @Override
   public void onStart() {
      // Runs the continuation built in the constructor; it is reached only through the start()
      // calls below.
      CancellableKt.startCoroutineCancellable(this.continuation, this);
   }

   @Override
   public boolean offer(E element) {
      start();
      return super.offer(element);
   }

   @Override
   @Nullable
   public Object send(E element, @NotNull Continuation<? super Unit> continuation) {
      this.start();
      Object result = super.send(element, continuation);
      // The suspension marker is passed through unchanged so the caller suspends; any other result
      // means the send completed and becomes Unit.
      if (result == IntrinsicsHelper.getCOROUTINE_SUSPENDED()) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public SelectClause2<E, SendChannel<E>> getOnSend() {
      // Returns this object as the send clause so that registering a select on it goes through
      // registerSelectClause2 below, which starts the actor.
      return (SelectClause2<E, SendChannel<E>>) (SelectClause2) this;
   }

   @Override
   @NotNull
   public Object trySend_JP2dKIU(E element) {
      this.start();
      return super.trySend_JP2dKIU(element);
   }

   @Override
   public <R> void registerSelectClause2(@NotNull SelectInstance<? super R> select, E element, @NotNull Function2<? super SendChannel<? super E>, ? super Continuation<? super R>, ? extends Object> block) {
      this.start();
      super.getOnSend().registerSelectClause2(select, element, block);
   }

   @Override
   public boolean close(@Nullable Throwable cause) {
      // The channel is closed before start(), so an actor started only by close begins with its
      // channel already closed.
      boolean isCompleted = super.close(cause);
      this.start();
      return isCompleted;
   }

   public ActorCoroutine(@NotNull CoroutineContext parentContext, @NotNull Channel<E> channel, @NotNull Function2<? super ActorScope<E>, ? super Continuation<? super Unit>, ? extends Object> block) {
      super(parentContext, channel, false);
      // Builds the body with this object as both its ActorScope receiver and its completion,
      // without running it; onStart launches it later.
      this.continuation = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(block, this, this);
   }
}
