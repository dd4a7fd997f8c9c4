/*
 * Creates marker options for a nearby driver from the booking stage, bearing and icon URL. It adds
 * the marker to the map, tags it with the driver's id-and-icon key and records it among the driver
 * markers.
 */
package app.booking3

import bookingstage.BookingStage
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import mapmodel.NearbyDriver

internal suspend fun BookingActivity.updateDriverMarker(stage: BookingStage, driverNew: NearbyDriver){
    driverMapMarkerOptions
        .value.createDriverMapMarkerOptions(this,stage,
            driverNew.bearing, driverNew.iconUrl,)
        ?.let {
            // Nothing is added or recorded when the options are null or the map is null.
            this.map?.addMarker(it)?.apply {
                tag = driverNew.getIdAndIconUrl()
            }?.let { marker ->
                markers.driverMarkers.add(marker)
            }
        }
}
