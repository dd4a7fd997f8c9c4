package com.belronex.core.data.model.history

import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingStatus

/**
 * A past ride's receipt as GET v3/history/details/{bookingId} answers it: the ride, its driver
 * and car, what it cost (fees, discounts, tip) and how it was paid.
 */
data class HistoryDetailsResponse(
    val bookingId: String? = null,
    val dispatchId: String? = null,
    val createdAt: String? = null,
    val timezone: String? = null,
    val pickupTime: String? = null,
    val status: BookingStatus? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation? = null,
    val waypoints: List<BookingLocation>? = null,
    val driver: HistoryDriver? = null,
    val vehicle: HistoryVehicle? = null,
    val pricing: BookingPricing? = null,
    val payment: BookingPayment? = null,
    val ratings: List<BookingRating>? = null,
)

/** The ride's driver on the receipt. */
data class HistoryDriver(
    val ref: String? = null,
    val firstName: String? = null,
)

/** The ride's car on the receipt. */
data class HistoryVehicle(
    val id: String? = null,
    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
    val color: String? = null,
    val plate: String? = null,
    val registration: String? = null,
    val ref: String? = null,
)
