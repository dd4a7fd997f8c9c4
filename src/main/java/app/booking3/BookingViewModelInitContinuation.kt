/*
 * Initialises BookingViewModel in order: resolves the pickup address and calls
 * updatePickupMarkerState(false) if that yields UiState.UiError, posts a one-shot MarkerUiState to
 * alertState, then stores currentLocationProvider.fetchLocation() in minMoveDistance.
 */
package app.booking3

import app.core.OneShotEvent
import location.Coordinates
import app.map.model.MapSettingsModel
import app.result.UiState
import io.MarkerUiState

internal suspend fun BookingViewModel.initialize() {
    if (resolvePickupAddress() is UiState.UiError) {
        updatePickupMarkerState(false)
    }

    // With coordinates, the map starts centred on them at default zoom with every interaction
    // turned off; without them, MarkerUiState(null) is posted instead.
    fetchResult?.coordinates?.let {
        alertState.postValue(
            OneShotEvent(
                MarkerUiState(
                    MapSettingsModel(
                        currentLocationEnabled = false,
                        shouldSetDefaultZoom = true,
                        gestureEnabled = false,
                        mapMarkersClickable = false,
                        indoorLevelPickerEnabled = false,
                        initialCoordinates = Coordinates(
                            it.latitude,
                            it.longitude
                        )
                    )
                )
            )
        )
    } ?: run {
        alertState.postValue(OneShotEvent(MarkerUiState(null)))
    }
    minMoveDistance = currentLocationProvider.fetchLocation()
}
