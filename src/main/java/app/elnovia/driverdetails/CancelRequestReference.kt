package app.elnovia.driverdetails

/**
 * Requests cancellation of the ride; the action of the Cancel option.
 */
class CancelRequestReference(private val viewModel: DriverDetailsViewModel) : () -> Unit {
    override fun invoke() {
        // Only forwards; any confirmation is up to the view model.
        viewModel.requestCancellation()
    }
}
