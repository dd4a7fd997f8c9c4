/*
 * Builds driver marker options from a position, bearing and driver id and keeps them as the
 * pending options. It then adds them to the map and makes the result the current-location marker.
 * The old marker is removed only after the new one has been added.
 */
package app.booking3

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import location.Coordinates

private suspend fun BookingActivity.createNewDriverMarker(
    location: Coordinates,
    bearing: Float?,
    driverId: String?,
) {
    pendingMarkerOptions = (lazyBannerController.value
        .createDriverMapMarkerOptions(
            context = this,
            position = location,
            rotation = bearing,
            imgUrl = driverId,
        ))
    pendingMarkerOptions?.let {
        map?.addMarker(it)?.let { marker ->
            markers.currentLocationMarker?.remove()
            markers.currentLocationMarker = marker
        }
    }
}
