/*
 * No-argument callback that forwards to the view model's no-coverage error tracking.
 */
package app.booking.prebooking

class TrackNoCoverageErrorAction(
    @JvmField val viewModel: EditPrebookingViewModel
) : () -> Unit {
    override operator fun invoke() {
        viewModel.trackNoCoverageErrorShown()
    }
}
