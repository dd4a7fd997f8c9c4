package app.booking.prebooking

import kotlinx.coroutines.CancellationException

/**
 * Completion of the prebooking load: a failure (not a cancellation) puts the screen in its error
 * state; a normal completion leaves the state the load set.
 */
class FetchErrorHandler(
    private val viewModel: PreBookingViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null && cause !is CancellationException) {
            viewModel.updateVisibility(1)
        }
    }
}
