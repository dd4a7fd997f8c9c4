/*
 * Callback that ignores its string argument and passes the captured errorMessage to
 * onDestinationChange instead.
 */
package app.booking.prebooking

class ErrorMessageForwarder(
    @JvmField val viewModel: EditPrebookingViewModel,
    @JvmField val errorMessage: String
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        viewModel.onDestinationChange(errorMessage)
    }
}
