package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

// Provides a callable reference to a method.
class GoToNotificationsPermissionPromptRef2(private val receiver: ElnoViaCoordinatorImpl) : Function0<Unit> {
  /**
   * Casts the receiver to RideView and calls showReady; no arguments are passed.
   */
  override fun invoke() {
    (receiver as RideView).showReady()
  }
}
