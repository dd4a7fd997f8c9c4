package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

// Provides a callable reference to a method.
class GoToNotificationsPermissionPromptRef1(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
  /**
   * Wraps a non-suspending call as a suspend function: it runs showReady, then completes at once
   * with Unit.
   */
  override suspend fun invoke() {
    (receiver as RideView).showReady()
  }
}
