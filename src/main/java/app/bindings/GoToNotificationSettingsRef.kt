package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

// Provides a callable reference to a method.
class GoToNotificationSettingsRef(private val receiver: ElnoViaCoordinatorImpl) : () -> Unit {
  /**
   * Casts the bound receiver to RideView; no arguments are passed.
   */
  override fun invoke() {
    (receiver as RideView).showMap()
  }
}
