/*
 * Builds the body of a fare request from a DomainBooking, returning null unless it has an offer id
 * and both pickup and destination convert to a BookingLocation.
 */
package app.booking.mapper

import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.fare.FetchFareRequestBody
import app.core.toDate
import app.booking.domain.DomainBooking

fun toFareRequestBody(domainBooking: DomainBooking): FetchFareRequestBody? {
    val values = arrayOf(
        domainBooking.offer?.id,
        toBookingLocation(domainBooking.pickup, false),
        toBookingLocation(domainBooking.destination, false)
    )

    // All three values are required to request a fare
    return if (values.all { it != null }) {
        // Every entry was checked non-null, so filterNotNull keeps all three in order and the
        // destructuring and casts line up as offer id, pickup, destination.
        values.filterNotNull().let { (offerId, pickup, destination) ->
            FetchFareRequestBody(
                offerId = offerId as String,
                pickup = pickup as BookingLocation,
                destination = destination as BookingLocation,
                vias = toBookingLocations(domainBooking.vias),
                date = domainBooking.pickupDate?.toDate()
            )
        }
    } else null
}
