package app.booking.mapper

import location.Coordinates

/**
 * Map a latitude/longitude pair to coordinates
 */
object DefaultLatLngFactory : Function2<Double, Double, Coordinates> {
    /**
     * Arguments go in latitude-then-longitude order; swapping them silently produces a different
     * point.
     */
    override fun invoke(latitude: Double, longitude: Double): Coordinates {
        return Coordinates(latitude, longitude)
    }
}
