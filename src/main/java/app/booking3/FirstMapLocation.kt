package app.booking3

import location.Coordinates

/**
 * Starting map position. The flag marks a fleet default position as opposed to a real location.
 */
data class FirstMapLocation(
    val coordinates: Coordinates?,
    val isDefaultFleetLocation: Boolean
)
