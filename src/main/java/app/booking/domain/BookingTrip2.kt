package app.booking.domain

import com.belronex.core.domain.model.address.DomainAddress

/**
 * The driver of a booking: names, licence, photo, where the driver is now, phone, and the icon
 * the map draws the vehicle with.
 */
data class BookingTrip2(
    val reference: String? = null,
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val licence: String? = null,
    val profilePic: String? = null,
    val location: DomainAddress? = null,
    val phone: String? = null,
    val markerIconUrl: String? = null,
)
