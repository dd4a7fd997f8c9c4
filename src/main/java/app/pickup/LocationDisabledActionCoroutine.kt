/*
 * Suspending handler that only calls the view model's onAddStopRequested.
 */
package app.pickup

class LocationDisabledActionCoroutine(private val viewModel: PickupViewModel) {
    suspend operator fun invoke() {
        viewModel.onAddStopRequested()
    }
}
