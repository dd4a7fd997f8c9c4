/*
 * Carries only the id of the booking that is to be confirmed.
 */
package app.booking.domain

data class DomainBookingConfirmRequest(val bookingId: String)
