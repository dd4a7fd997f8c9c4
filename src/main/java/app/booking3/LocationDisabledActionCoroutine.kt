/*
 * Handles the location-disabled action by sending the submit request. The class wraps that call so
 * it can be passed straight to launch as a coroutine block.
 */
package app.booking3

import kotlinx.coroutines.CoroutineScope

internal suspend fun BookingViewModel.onLocationDisabledAction() {
    onSubmitRequest()
}

/**
 * onLocationDisabledAction as the block of a launch.
 */
class LocationDisabledActionCoroutine(private val viewModel: BookingViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the call runs in whichever scope launched it.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onLocationDisabledAction()
}
