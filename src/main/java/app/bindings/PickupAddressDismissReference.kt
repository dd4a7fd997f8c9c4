/*
 * A no-argument function that forwards each call to the history coordinator's
 * onPickupAddressDismissed.
 */
package app.bindings

import app.history.HistoryCoordinatorImpl

class PickupAddressDismissReference(
    private val receiver: HistoryCoordinatorImpl,
) : Function0<Unit> {
    override operator fun invoke(): Unit = receiver.onPickupAddressDismissed()
}
