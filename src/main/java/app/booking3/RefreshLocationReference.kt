/*
 * Callback with no arguments that asks the view model to refresh location.
 */
package app.booking3

class RefreshLocationReference2(
    private val viewModel: BookingViewModel,
) : () -> Unit {

    override operator fun invoke() {
        viewModel.refreshLocation()
    }
}
