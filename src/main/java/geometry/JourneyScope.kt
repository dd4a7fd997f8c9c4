package geometry

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Great-circle geometry on the earth (a sphere of radius [EARTH_RADIUS] metres): headings,
 * distances and the point reached by going a distance along a heading.
 */
object JourneyScope {
    const val EARTH_RADIUS = 6371009.0

    /** The heading (degrees from north, -180 to 180) at `from` of the shortest way to `to`. */
    fun computeHeading(from: LatLng, to: LatLng): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLng = Math.toRadians(to.longitude - from.longitude)
        val heading = atan2(sin(dLng) * cos(lat2), cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLng))
        return wrap(Math.toDegrees(heading))
    }

    /** The distance in metres between the two points along the earth's surface. */
    fun computeDistanceBetween(from: LatLng, to: LatLng): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(to.longitude - from.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * EARTH_RADIUS * asin(sqrt(h.coerceIn(0.0, 1.0)))
    }

    /** The point reached from `from` by going `distance` metres with the given heading (degrees). */
    fun computeOffset(from: LatLng, distance: Double, heading: Double): LatLng {
        val angle = distance / EARTH_RADIUS
        val bearing = Math.toRadians(heading)
        val lat1 = Math.toRadians(from.latitude)
        val lng1 = Math.toRadians(from.longitude)
        val lat2 = asin(sin(lat1) * cos(angle) + cos(lat1) * sin(angle) * cos(bearing))
        val lng2 = lng1 + atan2(sin(bearing) * sin(angle) * cos(lat1), cos(angle) - sin(lat1) * sin(lat2))
        return LatLng(Math.toDegrees(lat2), wrap(Math.toDegrees(lng2)))
    }

    private fun wrap(degrees: Double): Double {
        val wrapped = ((degrees + 180.0) % 360.0 + 360.0) % 360.0 - 180.0
        return if (wrapped == -180.0 && degrees > 0) 180.0 else wrapped
    }
}
