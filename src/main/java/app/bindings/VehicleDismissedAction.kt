/*
 * Callback that reports a vehicle dismissal to the history coordinator.
 */
package app.bindings

import app.history.HistoryCoordinatorImpl

public class VehicleDismissedAction(
    private val receiver: HistoryCoordinatorImpl,
) : () -> Unit {
    override fun invoke(): Unit = receiver.onVehicleDismissed()
}
