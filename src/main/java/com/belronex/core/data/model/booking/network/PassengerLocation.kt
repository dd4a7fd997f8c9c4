package com.belronex.core.data.model.booking.network

/**
 * The passenger's position sent while a ride is tracked; the coordinates travel as text.
 */
data class PassengerLocation(
    val latitude: String? = null,
    val longitude: String? = null,
)
