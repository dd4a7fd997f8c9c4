/*
 * Forwards an invocation to the view model's onBookingValidationErrorDialogShown.
 */
package app.booking.prebooking

class BookingValidationErrorDialogShownFunction(private val receiver: BaseEditPrebookingViewModel) : Function0<Unit> {
    operator override fun invoke() {
        receiver.onBookingValidationErrorDialogShown()
    }
}
