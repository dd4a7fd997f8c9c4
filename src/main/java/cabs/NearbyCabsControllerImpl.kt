/*
 * Runs one polling coroutine in the caller's scope on the IO dispatcher. Each turn reads the
 * pickup held in coordinates and publishes to both markers (for getMarkers) and the cabs LiveData.
 * stop cancels the loop but keeps the pickup, so resume can carry on; reset clears the pickup,
 * bearing history and published cabs, which leaves a running loop idle until start.
 */
package cabs

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.domain.BookingTrip
import app.map.model.DriverMarkerModel
import app.result.Result
import datasource.DriversDataSource
import filters.DriverStatusFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import location.Coordinates

/**
 * Polls the backend's driver states (GET /v1/driver-states) for the free cabs around the pickup
 * every [POLL_INTERVAL_MS] and publishes them; each cab's bearing runs from where the previous
 * poll saw it to where it is now. A failed poll keeps the cabs of the last one.
 */
class NearbyCabsControllerImpl(
    private val driversDataSource: DriversDataSource,
) : NearbyCabsController {

    private val cabs = MutableLiveData<List<DriverMarkerModel>>(emptyList())
    override val nearbyCabs: LiveData<List<DriverMarkerModel>> = cabs

    @Volatile private var coordinates: Coordinates? = null
    @Volatile private var markers: List<DriverMarkerModel> = emptyList()
    /**
     * The last seen position per cab reference, from the latest successful poll only; a cab
     * missing from one poll has no bearing when it reappears.
     */
    private var previous: Map<String?, Coordinates?> = emptyMap()
    private var pollingJob: Job? = null

    override fun start(scope: CoroutineScope, coordinates: Coordinates) {
        if (coordinates != this.coordinates) {
            this.coordinates = coordinates
            // A new pickup is polled at once rather than at the running loop's next turn.
            pollingJob?.cancel()
        }
        poll(scope)
    }

    override fun resume(scope: CoroutineScope) {
        // Without a pickup from start, or after reset, there is nothing to poll.
        if (coordinates != null) poll(scope)
    }

    override fun getMarkers(): List<DriverMarkerModel> = markers

    override fun reset() {
        coordinates = null
        previous = emptyMap()
        markers = emptyList()
        cabs.postValue(emptyList())
    }

    override fun stop() {
        pollingJob?.cancel()
        pollingJob = null
    }

    private fun poll(scope: CoroutineScope) {
        // A running loop is reused; a cancelled job is no longer active, so after start cancels it
        // a new loop launches and fetches at once.
        if (pollingJob?.isActive == true) return
        pollingJob = scope.launch(Dispatchers.IO) {
            while (isActive) {
                coordinates?.let { fetch(it) }
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    private suspend fun fetch(at: Coordinates) {
        val result = driversDataSource.fetchSelraDexMe(at.latitude, at.longitude, null, DriverStatusFilter.AVAILABLE)
        // A result for a pickup that changed while the request ran is dropped rather than
        // published.
        if (result !is Result.Success || at != coordinates) return
        val drivers: List<BookingTrip> = result.data
        markers = drivers.map { driver ->
            val now = driver.location?.coordinates
            // The bearing is null for a cab with no position now, no previous position, or one
            // that has not moved.
            DriverMarkerModel(
                id = driver.reference,
                position = now,
                bearing = previous[driver.reference]?.takeIf { now != null && it != now }?.let { bearing(it, now!!) },
                iconUrl = driver.markerIconUrl,
            )
        }
        previous = drivers.associate { it.reference to it.location?.coordinates }
        cabs.postValue(markers)
    }

    private fun bearing(from: Coordinates, to: Coordinates): Float {
        val start = Location("").apply { latitude = from.latitude; longitude = from.longitude }
        val end = Location("").apply { latitude = to.latitude; longitude = to.longitude }
        // bearingTo gives -180..180 degrees; adding 360 and taking the remainder maps this to
        // 0..360, so -90 becomes 270 and 45 stays 45.
        return (start.bearingTo(end) + 360f) % 360f
    }

    private companion object {
        const val POLL_INTERVAL_MS = 10_000L
    }
}
