/*
 * Suspending wrapper that only asks the edit view model to refresh its fare banner.
 */
package app.booking.prebooking

class RemoveViaDelayCoroutine(
  private val viewModel: EditPrebookingViewModel,
) {
  suspend fun run() {
    viewModel.refreshFareBanner()
  }
}
