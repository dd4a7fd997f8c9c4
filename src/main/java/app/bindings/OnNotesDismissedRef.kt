/*
 * A no-argument callback that calls onNotesDismissed() on the bound PlaceBookingCoordinatorImpl.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl

class OnNotesDismissedRef(private val receiver: PlaceBookingCoordinatorImpl) : Function0<Unit> {
    override fun invoke() {
        receiver.onNotesDismissed()
    }
}
