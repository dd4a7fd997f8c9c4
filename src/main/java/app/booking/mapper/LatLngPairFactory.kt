package app.booking.mapper

import location.Coordinates2

/**
 * Same mapping as DefaultLatLngFactory; latitude comes first, longitude second.
 */
object LatLngPairFactory : Function2<Double, Double, Coordinates2> {
    override fun invoke(latitude: Double, longitude: Double): Coordinates2 {
        return Coordinates2(latitude, longitude)
    }
}
