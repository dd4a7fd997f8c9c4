/*
 * Function object that passes its fixed message to the view model's onPickupChange handler.
 */
package app.booking.prebooking

class PrebookingCallbackAction(
    private val viewModel: EditPrebookingViewModel,
    private val message: String
) :
    () -> Unit {
    override fun invoke() {
        viewModel.onPickupChange.invoke(this.message)
    }
}
