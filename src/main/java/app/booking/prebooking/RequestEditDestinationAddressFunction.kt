/*
 * Calls the view model's onCancelClick function each time it is invoked.
 */
package app.booking.prebooking

class RequestEditDestinationAddressFunction(private val receiver: BaseEditPrebookingViewModel) : Function0<Unit> {
    operator override fun invoke() {
        receiver.onCancelClick.invoke()
    }
}
