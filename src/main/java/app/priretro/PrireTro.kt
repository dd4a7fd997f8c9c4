/*
 * Decides whether a booking matches; an implementation may return true, false or null.
 */
package app.priretro

import app.booking.domain.DomainBooking

interface PrireTro {
    fun matches(booking: DomainBooking): Boolean?
}
