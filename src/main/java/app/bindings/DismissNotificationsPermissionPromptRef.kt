package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class DismissNotificationsPermissionPromptRef(private val receiver: ElnoViaCoordinatorImpl) : () -> Unit {
  /**
   * Casts the bound receiver to RideView; fails with ClassCastException if the receiver does not
   * implement it.
   */
  override fun invoke() {
    (receiver as RideView).resetRide()
  }
}
