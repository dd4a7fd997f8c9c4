package app.booking.domain

import com.belronex.core.domain.model.address.DomainAddress

/**
 * The job the assigned driver is finishing first: where it ends.
 */
data class DomainCurrentActiveBooking(
    val location: DomainAddress,
)
