/*
 * Makes the pairing coordinator's suspending onPaymentAuthorizationDismissed callable as a
 * function of the caller's continuation alone.
 */
package app.bindings

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.intent.MainView
import app.navigation2.PairingCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class OnPaymentAuthorizationDismissedRef3(receiver: PairingCoordinatorImpl) : FunctionReferenceImpl(1,receiver,MainView::class.java,"onPaymentAuthorizationDismissed","onPaymentAuthorizationDismissed(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",0), Function1<Continuation<Unit>,Any?> {
  /**
   * Starts the call on p1 without interception; the return is COROUTINE_SUSPENDED while it
   * suspends, or the call's own result.
   */
  override fun invoke(p1: Continuation<Unit>): Any? = (suspend { (receiver as MainView).onPaymentAuthorizationDismissed() })
      .startCoroutineUninterceptedOrReturn(p1)
}
