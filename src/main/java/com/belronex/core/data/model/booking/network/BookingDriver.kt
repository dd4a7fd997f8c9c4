package com.belronex.core.data.model.booking.network

/**
 * The driver assigned to a booking.
 */
data class BookingDriver(
    val ref: String? = null,
    val name: String? = null,
    val givenName: String? = null,
    val familyName: String? = null,
    val licence: String? = null,
    val pictureUrl: String? = null,
    val currentPosition: BookingLocation? = null,
    val phoneNumber: String? = null,
)
