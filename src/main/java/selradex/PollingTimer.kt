/*
 * Contract for a repeating driver poller that starts in a coroutine scope, optionally at a
 * location, exposes the last drivers, resets and stops.
 */
package selradex

import location.Coordinates
import kotlinx.coroutines.CoroutineScope
import app.map.model.DriverMarkerModel

interface PollingTimer {
    fun startPolling(coroutineScope: CoroutineScope)
    fun startPollingAt(coroutineScope: CoroutineScope, location: Coordinates?)
    fun getDrivers(): List<DriverMarkerModel>?
    fun reset()
    fun stop()
}
