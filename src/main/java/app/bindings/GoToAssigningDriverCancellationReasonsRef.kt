package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl

// Provides a callable reference to a method.
class GoToAssigningDriverCancellationReasonsRef(private val receiver: ElnoViaCoordinatorImpl) : suspend (String) -> Unit {
  /**
   * Runs the coordinator's non-suspending call as a suspend function: the booking id goes to showTip
   * (the assigning driver screen's cancellation reasons), then it completes.
   */
  override suspend fun invoke(p1: String) {
    (receiver as RideView).showTip(p1)
  }
}
