/*
 * A suspend block that, once launched, calls the edit view model's onSaveSuccess.
 */
package app.booking.prebooking

import kotlinx.coroutines.CoroutineScope

internal class FlightInfoUpdatedContinuation(
    private val viewModel: EditPrebookingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onSaveSuccess()
    }
}
