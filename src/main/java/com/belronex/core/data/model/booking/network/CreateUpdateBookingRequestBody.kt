package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.coupon.CouponRequest
import com.belronex.core.data.model.monetary.MonetaryAmount
import java.util.Date

/**
 * The body of a booking request or of a change to one (POST v2/bookings/request, PUT
 * v1/bookings/{id}/request).
 */
data class CreateUpdateBookingRequestBody(
    val offerId: String? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation? = null,
    val waypoints: List<BookingLocation>? = null,
    val pickupTime: Date? = null,
    val notes: String? = null,
    val payment: BookingRequestPayment? = null,
    val tip: MonetaryAmount? = null,
    val coupons: List<CouponRequest>? = null,
    val customFields: Map<String, String>? = null,
    val bookingProperties: BookingProperties? = null,
    val duplicateBookingAcknowledged: Boolean? = null,
)
