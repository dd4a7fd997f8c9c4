/*
 * Ignores the incoming string and calls onDestinationChange with the errorMessage captured at
 * construction.
 */
package app.booking.prebooking

class ErrorMessageRelay(
    @JvmField val viewModel: EditPrebookingViewModel,
    @JvmField val errorMessage: String
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        viewModel.onDestinationChange(errorMessage)
    }
}
