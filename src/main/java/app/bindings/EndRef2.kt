/*
 * Exposes RideView.end on the ride coordinator as a function that takes its continuation
 * explicitly, the way a suspend reference is called.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class EndRef2(receiver: ElnoViaCoordinatorImpl) : FunctionReferenceImpl(1,receiver,RideView::class.java,"end","end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",0), Function1<Continuation<Unit>,Any?> {
  /**
   * Starts end on p1 and returns COROUTINE_SUSPENDED if it suspends, otherwise its result
   * directly.
   */
  override fun invoke(p1: Continuation<Unit>): Any? =
    (suspend { (receiver as RideView).end() }).startCoroutineUninterceptedOrReturn(p1)
}
