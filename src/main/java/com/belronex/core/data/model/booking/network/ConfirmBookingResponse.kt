package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.offer.Offer

/**
 * The confirmed booking (POST/PUT v1/bookings/{id}/confirm); etag is copied from the response's
 * ETag header.
 */
data class ConfirmBookingResponse(
    var etag: String? = null,
    val id: String? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation? = null,
    val waypoints: List<BookingLocation>? = null,
    val offer: Offer? = null,
    val pickupTime: String? = null,
    val payment: BookingPayment? = null,
    val notes: String? = null,
    val waitingTime: BookingWaitingTime? = null,
    val coupons: List<Coupon>? = null,
    val bookingProperties: BookingProperties? = null,
)
