// Stand-in for Google Play services' FusedLocationProviderClient (play-services-location's client needs
// Play services, which Robolectric lacks): answers from DeviceLocation. The last and current location
// are the device's fix; location updates go to each registered listener or callback, first at once and
// then every interval of its request, on its looper or executor, until removed.
package devicelocation

import android.app.PendingIntent
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.DeviceOrientationListener
import com.google.android.gms.location.DeviceOrientationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/**
 * Answers location queries from DeviceLocation and keeps one repeating Runnable for each listener
 * or callback, keyed by that object. Each run delivers the current fix, if there is one, and then
 * reposts itself after the request's interval, at least 100 ms, until unregister removes it.
 */
class StandInFusedLocationClient : FusedLocationProviderClient {

    /** One registration: delivers to [deliver] every [intervalMillis] on [handler]. */
    private inner class Updates(
        val key: Any,
        val intervalMillis: Long,
        val handler: Handler,
        val deliver: (Location) -> Unit,
    ) : Runnable {
        override fun run() {
            if (registrations[key] !== this) return
            DeviceLocation.current()?.let(deliver)
            handler.postDelayed(this, intervalMillis.coerceAtLeast(MIN_INTERVAL_MILLIS))
        }
    }

    private val registrations = mutableMapOf<Any, Updates>()

    override fun getLastLocation(): Task<Location> = Tasks.forResult(DeviceLocation.current())

    /**
     * The request is ignored and the fix is always fresh, unlike the Play services client, which
     * honours the request's maximum update age.
     */
    override fun getLastLocation(request: LastLocationRequest): Task<Location> = lastLocation

    override fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location> =
        Tasks.forResult(DeviceLocation.current())

    override fun getCurrentLocation(request: CurrentLocationRequest, token: CancellationToken?): Task<Location> =
        Tasks.forResult(DeviceLocation.current())

    override fun requestLocationUpdates(request: LocationRequest, listener: LocationListener, looper: Looper?): Task<Void> =
        register(listener, request, Handler(looper ?: Looper.myLooper() ?: Looper.getMainLooper())) {
            listener.onLocationChanged(it)
        }

    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, listener: LocationListener): Task<Void> =
        register(listener, request, Handler(Looper.getMainLooper())) { location ->
            executor.execute { listener.onLocationChanged(location) }
        }

    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> =
        register(callback, request, Handler(looper ?: Looper.myLooper() ?: Looper.getMainLooper())) {
            callback.onLocationResult(LocationResult.create(listOf(it)))
        }

    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, callback: LocationCallback): Task<Void> =
        register(callback, request, Handler(Looper.getMainLooper())) { location ->
            executor.execute { callback.onLocationResult(LocationResult.create(listOf(location))) }
        }

    override fun removeLocationUpdates(listener: LocationListener): Task<Void> = unregister(listener)

    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> = unregister(callback)

    override fun flushLocations(): Task<Void> = Tasks.forResult(null)

    private fun register(key: Any, request: LocationRequest, handler: Handler, deliver: (Location) -> Unit): Task<Void> {
        // Only the interval is read, and the request's maximum update count and duration are
        // ignored, unlike the Play services client, which stops after them.
        val updates = Updates(key, request.intervalMillis, handler, deliver)
        synchronized(registrations) { registrations[key] = updates }
        handler.post(updates)
        return Tasks.forResult(null)
    }

    private fun unregister(key: Any): Task<Void> {
        synchronized(registrations) { registrations.remove(key) }?.let { it.handler.removeCallbacks(it) }
        return Tasks.forResult(null)
    }

    // Not called by the app.
    override fun getLocationAvailability(): Task<LocationAvailability> = notUsed()
    override fun requestLocationUpdates(request: LocationRequest, intent: PendingIntent): Task<Void> = notUsed()
    override fun removeLocationUpdates(intent: PendingIntent): Task<Void> = notUsed()
    override fun setMockMode(mockMode: Boolean): Task<Void> = notUsed()
    override fun setMockLocation(location: Location): Task<Void> = notUsed()
    override fun requestDeviceOrientationUpdates(
        request: DeviceOrientationRequest, executor: Executor, listener: DeviceOrientationListener,
    ): Task<Void> = notUsed()
    override fun requestDeviceOrientationUpdates(
        request: DeviceOrientationRequest, listener: DeviceOrientationListener, looper: Looper?,
    ): Task<Void> = notUsed()
    override fun removeDeviceOrientationUpdates(listener: DeviceOrientationListener): Task<Void> = notUsed()
    override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = notUsed()

    private fun notUsed(): Nothing = throw UnsupportedOperationException("not used by the app; the stand-in lacks it")

    private companion object {
        const val MIN_INTERVAL_MILLIS = 100L
    }
}
