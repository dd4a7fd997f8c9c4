/*
 * Models a booking's state: no booking, a booking not yet placed, or a placed one.
 */
package bookingstatus

import app.booking.domain.DomainBooking

sealed class BookingStatus2 {

    object NoBooking : BookingStatus2()

    data class NotPlacedBooking(val domainBooking: DomainBooking) : BookingStatus2()

    data class PlacedBooking(val domainBooking: DomainBooking) : BookingStatus2()

}
