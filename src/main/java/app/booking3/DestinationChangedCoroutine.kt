package app.booking3

import kotlinx.coroutines.CoroutineScope

/**
 * Runs after the booking sheet moved to another screen: away from the pickup sheet (the graph's
 * start) the pickup no longer follows the device's location; the locate-me button brings that back.
 */
class DestinationChangedCoroutine(
    private val viewModel: BookingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // updatePickupMarkerState has just set this from whether the sheet is the graph's start.
        if (!viewModel.isEditingPickup.get()) {
            viewModel.stopRefreshCurrentLocationJob()
        }
    }
}
