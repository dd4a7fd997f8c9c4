/*
 * Tracks the device location with the fused location client and checks location settings with the
 * settings client, both built from the application context. If coarse location permission is
 * granted at construction, the init block reads the last known location into fallbackLocation and
 * subscribes to updates on the main looper. getLocationState subscribes later if that did not
 * happen. Updates reach lastLocation through LocationUpdateListener. ensureLocationEnabled needs a
 * current activity and suspends until the settings check completes.
 */
package location

import android.annotation.SuppressLint
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import app.activitytracking.ActivityContextProvider
import app.error.AppError
import app.location.LocationState
import app.result.UiState
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.AppLog

/**
 * Permission is checked in init and again before getLocationState requests updates.
 */
@SuppressLint("MissingPermission")
class LocationRepositoryImpl(
    private val activityContextProvider: ActivityContextProvider,
) : LocationRepository {

    private val fusedLocationClient by lazy {
        LocationClients.fusedLocationClient(activityContextProvider.application)
    }

    private val settingsClient =
        LocationClients.settingsClient(activityContextProvider.application)

    /**
     * Balanced-power priority with a 1000 ms interval. The same request drives both the updates
     * and the settings check, so changing it also changes what the settings check treats as
     * enabled.
     */
    private val locationRequest by lazy {
        LocationRequest
            .Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 1000L)
            .setWaitForAccurateLocation(true)
            .build()
    }

    // Last known location at startup, used until the first update arrives
    private var fallbackLocation: Location? = null
    /**
     * Set only after requestLocationUpdates returns without throwing, so the subscription is not
     * made twice.
     */
    private var updatesRequested = false
    /**
     * Public because LocationUpdateListener writes it on each update, on the main looper.
     */
    var lastLocation: Location? = null

    init {
        if (activityContextProvider.application.checkSelfPermission(
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Any exception is logged and leaves updatesRequested false, so getLocationState tries
            // the subscription again later.
            try {
                // Completes asynchronously, and a failed task leaves fallbackLocation null.
                fusedLocationClient.lastLocation.addOnCompleteListener {
                    if (it.isSuccessful) fallbackLocation = it.result
                }
                fusedLocationClient.requestLocationUpdates(locationRequest, LocationUpdateListener(this), Looper.getMainLooper())
                updatesRequested = true
            } catch (e: Exception) {
                e.printStackTrace()
                AppLog.warn("LocationRepositoryImpl", "Error in getting location", e, true)
            }
        }
    }

    override suspend fun ensureLocationEnabled(allowResolution: Boolean): UiState {
        val activity = activityContextProvider.currentActivity
        // Without a foreground activity, the settings check is not run at all.
        if (activity == null) {
            return UiState.UiError(AppError("Missing activity."))
        }

        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()

        // Resumes once, when the check completes: UiIdle if the settings satisfy the request,
        // otherwise an error.
        return suspendCoroutine { continuation ->
            settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        continuation.resume(UiState.UiIdle)
                    } else {
                        // Launching the resolution does not wait for the user's answer, and the
                        // call still resumes with an error right after.
                        if (allowResolution) {
                            try {
                                val resolvable = task.exception as? ResolvableApiException
                                // Asks the user to turn on the location settings
                                resolvable?.startResolutionForResult(activity, 777)
                            } catch (ignored: IntentSender.SendIntentException) { }
                        }
                        continuation.resume(UiState.UiError(AppError(task.exception?.message)))
                    }
                }
        }
    }

    override fun getLocationState(): LocationState {
        // Late subscription for the case where permission was missing or the attempt in init
        // failed.
        if (!updatesRequested && activityContextProvider.application.checkSelfPermission(
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient.requestLocationUpdates(locationRequest, LocationUpdateListener(this), Looper.getMainLooper())
            updatesRequested = true
        }
        val location = lastLocation ?: fallbackLocation
        // True only when no update has arrived yet but a last known location exists. For example,
        // before the first update and with a cached fix, this returns Available with true.
        val fallbackLocationUsed = lastLocation == null && fallbackLocation != null
        return if (location != null) {
            LocationState.Available(Coordinates(location.latitude, location.longitude), fallbackLocationUsed)
        } else {
            LocationState.Unavailable
        }
    }
}
