package cabs

import androidx.lifecycle.LiveData
import app.map.model.DriverMarkerModel
import kotlinx.coroutines.CoroutineScope
import location.Coordinates
import mapcontrol.MapController

/**
 * Keeps the free cabs around the pickup up to date while the passenger picks it: start follows a
 * new pickup, resume carries on with the last one, and each update is published in nearbyCabs.
 */
interface NearbyCabsController : MapController {
    val nearbyCabs: LiveData<List<DriverMarkerModel>>

    fun start(scope: CoroutineScope, coordinates: Coordinates)

    fun resume(scope: CoroutineScope)

    /** The cabs of the latest update. */
    fun getMarkers(): List<DriverMarkerModel>
}
