package app.location

import location.Coordinates

/**
 * The device's latest known position as the location repository has it.
 */
sealed class LocationState {
    /** A position; isFallback when it is the last known one from before updates began. */
    data class Available(val coordinates: Coordinates, val isFallback: Boolean) : LocationState()

    object Unavailable : LocationState()
}
