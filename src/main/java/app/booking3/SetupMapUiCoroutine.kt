/*
 * Sets up the activity's map UI by handing the map model to showGoogleFleetSessionOnMap.
 */
package app.booking3

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import app.map.model.MapModel

internal suspend fun BookingActivity.setupMapUiAsync(mapModel: MapModel) {
    showGoogleFleetSessionOnMap(mapModel)
}
