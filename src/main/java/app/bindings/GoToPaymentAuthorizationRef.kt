package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToPaymentAuthorizationRef(receiver: ElnoViaCoordinatorImpl) :
		FunctionReferenceImpl(2,receiver,RideView::class.java,"goToPaymentAuthorization",
    "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V",0), Function2<String?,String?,Unit> {
  /**
   * Both strings may be null and are forwarded as they are to showAlert.
   */
  override fun invoke(p1: String?, p2: String?) {
    (receiver as RideView).showAlert(p1,p2)
  }
}
