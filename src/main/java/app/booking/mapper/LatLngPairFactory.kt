/*
 * Creates location Coordinates as a two-argument function, taking latitude first and longitude
 * second.
 */
package app.booking.mapper

import location.Coordinates

object LatLngPairFactory : Function2<Double, Double, Coordinates> {
    override fun invoke(latitude: Double, longitude: Double): Coordinates {
        return Coordinates(latitude, longitude)
    }
}
