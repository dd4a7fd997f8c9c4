/*
 * Callback that asks the view model to start editing the pickup address.
 */
package app.booking.prebooking

class EditPickupAddressReference(
    private val viewModel: EditPrebookingViewModel
) : Function0<Unit> {
    override fun invoke() = viewModel.requestEditPickupAddress()
}
