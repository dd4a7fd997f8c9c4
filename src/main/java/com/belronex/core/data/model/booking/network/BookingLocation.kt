package com.belronex.core.data.model.booking.network

/**
 * A booking's pickup, destination or waypoint: a point, its address text, its location types
 * (e.g. "airport"), whether the passenger typed the label, and the dispatch system's address id.
 */
data class BookingLocation(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val address: String? = null,
    val locationTypes: List<String>? = null,
    val userAdded: Boolean? = null,
    val dispatchAddressId: String? = null,
)
