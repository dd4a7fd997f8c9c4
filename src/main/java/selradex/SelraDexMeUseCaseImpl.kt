/*
 * Polls an availability API every 10 seconds on the IO dispatcher for the stored location. Each
 * success becomes driver markers whose heading compares positions with the previous poll; the
 * markers are stored and posted as a one-shot event. The location, previous results, marker list
 * and job are shared across calls. startPollingAt sets the location before launching, while
 * startPolling reuses whatever is stored.
 */
package selradex

import androidx.lifecycle.MutableLiveData
import app.availability.AvailabilityCheckerImpl
import app.booking.domain.BookingTrip
import app.core.OneShotEvent
import location.Coordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.map.model.DriverMarkerModel
import app.result.Result
import app.di.DensityUtils

class SelraDexMeUseCaseImpl(private val api: AvailabilityCheckerImpl) : PollingTimer {

    private val driversLiveData = MutableLiveData<OneShotEvent<List<DriverMarkerModel>>>()
    private var pollingJob: Job? = null

    private var previousDrivers: List<BookingTrip>? = null
    private var drivers: List<DriverMarkerModel> = arrayListOf()
    private var location: Coordinates? = null

    private suspend fun fetchSelraDexMe(location: Coordinates?) {
        // Without a location nothing is fetched and earlier results stay as they are, but the loop
        // keeps running.
        if (location == null)
            return

        // Any result other than a success leaves the drivers and previous results untouched.
        when (val result = api.checkAvailability(location.latitude, location.longitude)) {
            is Result.ResultSuccess -> {
                this.drivers = result.data
                    .map {
                        val id = it.id
                        // Matched by id against the last successful poll; a new driver has no
                        // start, so its heading is null.
                        val start = previousDrivers?.find { prev -> prev.id == it.id }?.address?.coordinates
                        val end = it.address?.coordinates
                        // Heading is the bearing from the driver's previous position to the current one.
                        val heading = if (start != end && start != null) {
                            DensityUtils.bearing(start, end)?.toFloat()
                        } else null

                        DriverMarkerModel(
                            id = id,
                            coordinates = it.address?.coordinates,
                            heading = heading,
                            iconUrl = it.iconUrl
                        )
                    }
                    .apply {
                        // Saved after mapping, so the next poll measures headings from this poll's
                        // positions.
                        previousDrivers = result.data
                        driversLiveData.postValue(OneShotEvent(this))
                    }
            }

            else -> return
        }
    }

    override fun startPolling(coroutineScope: CoroutineScope) {
        launchPolling(coroutineScope)
    }

    override fun startPollingAt(coroutineScope: CoroutineScope, location: Coordinates?) {
        this.location = location
        launchPolling(coroutineScope)
    }

    override fun getDrivers(): List<DriverMarkerModel>? {
        return drivers
    }

    override fun reset() {
        // Only the posted value is emptied; getDrivers still returns the last list, and clearing
        // the location pauses fetching without ending the job.
        driversLiveData.postValue(OneShotEvent(emptyList()))
        location = null
        previousDrivers = null
    }

    private fun launchPolling(coroutineScope: CoroutineScope) {
        // A running job is kept, so a repeated startPollingAt only changes the location used by
        // the next cycle.
        if (pollingJob?.isActive == true) {
            return
        } else {
            // A job that is neither active nor completed, such as one still cancelling, is
            // cancelled before it is replaced.
            if (pollingJob != null && pollingJob?.isCompleted?.not() == true)
                pollingJob?.cancel()
        }

        pollingJob = coroutineScope.launch(Dispatchers.IO) {
            while (isActive) {
                fetchSelraDexMe(location)
                delay(10000)
            }
        }
    }

    override fun stop() {
        // The job reference is kept; a later start sees it inactive and launches a fresh loop.
        pollingJob?.cancel()
    }
}
