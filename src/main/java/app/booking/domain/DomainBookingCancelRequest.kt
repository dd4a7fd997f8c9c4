/*
 * Carries only the id of the booking that is to be cancelled.
 */
package app.booking.domain

data class DomainBookingCancelRequest(val bookingId: String)
