/*
 * Handles a pickup marker click by starting placesClient on AppDispatchers.main inside _ui.
 */
package app.booking3

import app.coroutines.AppDispatchers

internal fun BookingViewModel.onPickupMarkerClicked() {
    _ui {
        placesClient.start(AppDispatchers.main)
    }
}
