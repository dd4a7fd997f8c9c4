/*
 * Pairs an intent id with its booking, which may be absent.
 */
package pairing

import app.booking.domain.DomainBooking

data class DomainPairingIntent(
    val id: String,
    val booking: DomainBooking?
)
