package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToPaymentAuthorizationRef(private val receiver: ElnoViaCoordinatorImpl) : Function2<String?,String?,Unit> {
  /**
   * Both strings may be null; a null one reaches showAlert as empty text.
   */
  override fun invoke(p1: String?, p2: String?) {
    (receiver as RideView).showAlert(p1.orEmpty(), p2.orEmpty())
  }
}
