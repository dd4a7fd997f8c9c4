/*
 * Exposes the ride coordinator's suspending goToStore as a function that takes its continuation
 * explicitly.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToStoreRef(receiver: ElnoViaCoordinatorImpl) : FunctionReferenceImpl(1,receiver,RideView::class.java,"goToStore","goToStore(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",0), Function1<Continuation<Unit>,Any?> {
  /**
   * Starts goToStore on p1, returning COROUTINE_SUSPENDED if it suspends, or its result at once
   * otherwise.
   */
  override fun invoke(p1: Continuation<Unit>): Any? =
    (suspend { (receiver as RideView).goToStore() }).startCoroutineUninterceptedOrReturn(p1)
}
