package app.booking.mapper

import location.Coordinates2

/**
 * Map a latitude/longitude pair to coordinates
 */
object DefaultLatLngFactory : Function2<Double, Double, Coordinates2> {
    /**
     * Arguments go in latitude-then-longitude order; swapping them silently produces a different
     * point.
     */
    override fun invoke(latitude: Double, longitude: Double): Coordinates2 {
        return Coordinates2(latitude, longitude)
    }
}
