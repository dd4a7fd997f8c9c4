/*
 * Exposes the pairing coordinator's suspending MainView.onBookingConfirmed as a function whose
 * only argument is the caller's continuation.
 */
package app.bindings

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.intent.MainView
import app.navigation2.PairingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class OnBookingConfirmedRef(receiver: PairingCoordinatorImpl) : FunctionReferenceImpl(1,receiver,MainView::class.java,"onBookingConfirmed","onBookingConfirmed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",0), Function1<Continuation<Unit>,Any?> {
  /**
   * Runs the call on p1 without interception; it returns COROUTINE_SUSPENDED if it suspends, or
   * else its result.
   */
  override fun invoke(p1: Continuation<Unit>): Any? = (suspend { (receiver as MainView).onBookingConfirmed() })
      .startCoroutineUninterceptedOrReturn(p1)
}
