package locationresult

import location.Coordinates

/**
 * What asking for the device's location gave: a fix (approximate when it is an older, cached
 * one), or why there is none.
 */
sealed class LocationResult {
    data class Success(val coordinates: Coordinates, val isApproximate: Boolean) : LocationResult()

    /** The user has not let the app use location. */
    object PermissionDenied : LocationResult()

    /** Location is switched off on the device. */
    object Disabled : LocationResult()

    /** Location is on and allowed, but there is no fix yet. */
    object Unavailable : LocationResult()
}
