package app.bindings

import app.history.HistoryCoordinator

// Provides a callable reference to a method.
class EndRef(private val receiver: HistoryCoordinator) : () -> Unit {
  /**
   * The history coordinator's end step (HistoryCoordinatorImpl is the receiver the history screens pass).
   */
  override fun invoke() {
    receiver.showDialog()
  }
}
