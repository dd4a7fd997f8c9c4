package maputils

import android.location.Location
import location.Coordinates

/**
 * The initial bearing in degrees (-180 to 180, 0 is north) of the way from `from` to `to`; null
 * when there is no `to`.
 */
fun calculateBearing(from: Coordinates, to: Coordinates?): Double? {
    if (to == null) return null
    val start = Location("").apply {
        latitude = from.latitude
        longitude = from.longitude
    }
    val end = Location("").apply {
        latitude = to.latitude
        longitude = to.longitude
    }
    return start.bearingTo(end).toDouble()
}
