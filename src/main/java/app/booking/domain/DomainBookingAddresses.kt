/*
 * Groups a booking's pickup, its list of via stops and its destination, and any of these may be
 * null.
 */
package app.booking.domain

import com.belronex.core.domain.model.address.DomainAddress

data class DomainBookingAddresses(
    val pickup: DomainAddress?,
    val vias: List<DomainAddress>?,
    val destination: DomainAddress?
)
