package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

// Provides a callable reference to a method.
class UpdateElnoViaStepRef(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
  /**
   * Runs the coordinator's updateElnoViaStep in the caller's coroutine, so the caller may suspend
   * until the step is chosen.
   */
  override suspend fun invoke() =
    (receiver as RideView).updateElnoViaStep()
}
