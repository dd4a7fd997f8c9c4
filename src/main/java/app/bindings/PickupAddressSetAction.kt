/*
 * Callback that tells the prebooking actions view model the pickup address has been set.
 */
package app.bindings

import app.history.prebook.PrebookingActionsViewModel

class PickupAddressSetAction(
    private val receiver: PrebookingActionsViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onPickupAddressSet()
    }
}
