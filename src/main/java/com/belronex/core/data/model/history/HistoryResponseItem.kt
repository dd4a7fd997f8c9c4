package com.belronex.core.data.model.history

import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingScheduleType
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.core.data.model.booking.network.BookingWaitingTime
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2

/**
 * One ride of the passenger's history as GET v2/history/me lists it (times as ISO-8601 text);
 * [id] is the history entry's, [bookingId] the booking's.
 */
data class HistoryResponseItem(
    val id: String? = null,
    val bookingId: String? = null,
    val createdAt: String? = null,
    val timezone: String? = null,
    val pickupTime: String? = null,
    val status: BookingStatus? = null,
    val scheduleType: BookingScheduleType? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation? = null,
    val waypoints: List<BookingLocation>? = null,
    val vehicle: BookingVehicle? = null,
    val pricing: BookingPricing? = null,
    val payment: HistoryItemPayment? = null,
    val waitingTime: BookingWaitingTime? = null,
    val ratings: List<BookingRating>? = null,
    val requiresPaymentAuthorization: Boolean? = null,
)

/** How a listed ride was paid: the payment method's kind. */
data class HistoryItemPayment(
    val paymentMethodTypeV2: PaymentMethodTypeV2? = null,
)
