/*
 * Holds an optional starting map position and whether it is the default fleet location.
 */
package app.booking3

import app.core.OneShotEvent
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import io.MarkerUiState

class MapSetupCallback(
    private val activity: BookingActivity
) : (OneShotEvent<MarkerUiState>) -> Unit {

    override fun invoke(oneShotEvent: OneShotEvent<MarkerUiState>) {
        oneShotEvent.getContentIfNotHandled()?.let { mapUIState ->
            activity.binding.mapView.getConsumerGoogleMapAsync(
                MapReadyCallback(activity, mapUIState.shouldRecenterOnLocation),
                activity,
                null
            )
        }
    }
}
