package com.belronex.core.data.model.fare

import com.belronex.core.data.model.booking.network.BookingLocation
import java.util.Date

/**
 * What a fare is asked for: the offer, the route (pickup, destination, stops) and the pickup
 * time (null: now).
 */
data class FetchFareRequestBody(
    val offerId: String,
    val pickup: BookingLocation,
    val destination: BookingLocation,
    val vias: List<BookingLocation>? = null,
    val date: Date? = null,
)
