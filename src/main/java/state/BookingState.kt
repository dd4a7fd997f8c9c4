package state

import app.booking.domain.DomainBooking

/**
 * Where the passenger's booking stands when the booking screen sets itself up: a booking under way
 * (Active), one being made and not placed yet (Draft), or none.
 */
sealed class BookingState {
    data class Active(val booking: DomainBooking) : BookingState()
    data class Draft(val booking: DomainBooking) : BookingState()
    data object None : BookingState()
}
