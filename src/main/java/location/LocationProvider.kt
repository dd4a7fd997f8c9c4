package location

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.location.LocationState
import app.result.UiState
import kotlinx.coroutines.delay
import locationresult.LocationResult

/**
 * Asks the location source (the location repository) where the device is: checks that location
 * is allowed and switched on (offering the switch-on dialog unless asked silently), then takes the
 * latest fix, waiting briefly for a first one.
 */
class LocationProvider(
    private val application: Application,
    private val locationRepository: LocationRepository,
) {
    suspend fun getCurrentLocation(silent: Boolean): LocationResult {
        if (!hasPermission()) {
            return LocationResult.PermissionDenied
        }
        if (locationRepository.ensureLocationEnabled(allowResolution = !silent) is UiState.UiError) {
            return LocationResult.Disabled
        }
        // Updates start on the first ask, so the first fix may take a moment to arrive.
        repeat(FIRST_FIX_TRIES) { attempt ->
            when (val state = locationRepository.getLocationState()) {
                is LocationState.Available -> return LocationResult.Success(state.coordinates, state.isFallback)
                LocationState.Unavailable -> if (attempt < FIRST_FIX_TRIES - 1) delay(FIRST_FIX_WAIT_MS)
            }
        }
        return LocationResult.Unavailable
    }

    private fun hasPermission(): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(application, it) == PackageManager.PERMISSION_GRANTED
        }

    private companion object {
        const val FIRST_FIX_TRIES = 8
        const val FIRST_FIX_WAIT_MS = 250L
    }
}
