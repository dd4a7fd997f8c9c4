/*
 * Passes a destination-marker click on to the view model's cancellation flow as a map event.
 */
package app.booking3

import event.MapEvent

internal suspend fun BookingViewModel.onDestinationMarkerClicked() {
    cancellationFlow.emit(MapEvent.DESTINATION_MARKER_CLICKED)
}
