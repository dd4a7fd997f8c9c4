/*
 * Converts the data-model Coordinates into the location Coordinates type by passing its latitude
 * and longitude, each null when the input is null, to letBothNonNull with a private factory.
 */
package app.booking.mapper

import com.belronex.core.data.model.address.Coordinates
import app.core.letBothNonNull
import location.Coordinates as Coordinates2

private object LatLngFactory : Function2<Double, Double, Coordinates2> {
    override fun invoke(latitude: Double, longitude: Double): Coordinates2 {
        return Coordinates2(latitude, longitude)
    }
}

object CoordinatesMapper {
fun toLatLng(coordinates: Coordinates?): Coordinates2? {
    return letBothNonNull(coordinates?.latitude, coordinates?.longitude, LatLngFactory)
}
}
