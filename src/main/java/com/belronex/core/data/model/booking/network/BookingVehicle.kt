package com.belronex.core.data.model.booking.network

/**
 * The vehicle assigned to a booking, with the icon the map draws it with.
 */
data class BookingVehicle(
    val id: String? = null,
    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
    val colour: String? = null,
    val plate: String? = null,
    val licenceRegistration: String? = null,
    val reference: String? = null,
    val mapIconUrl: String? = null,
)
