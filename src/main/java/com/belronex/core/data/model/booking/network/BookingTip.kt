package com.belronex.core.data.model.booking.network

import amount.AmountModel
import app.booking.mapper.toMonetaryAmount
import com.belronex.core.data.model.monetary.MonetaryAmount

/**
 * The tip a booking carries (PUT v1/bookings/{id}/tip).
 */
data class UpdateBookingTipRequestBody(
    val tip: MonetaryAmount? = null,
)

/**
 * A tip paid after the ride (POST v1/bookings/{id}/tip-payment): how it is paid and how much.
 */
data class BookingTipPaymentBody(
    val payment: BookingRequestPayment? = null,
    val tip: MonetaryAmount? = null,
)

/**
 * The tip the backend charged.
 */
data class TipCapturedResponse(
    val capturedTip: CapturedTip? = null,
)

/**
 * An amount charged, with its currency code.
 */
data class CapturedTip(
    val amount: Double? = null,
    val currency: String? = null,
)

/**
 * The tip of a tip payment as the backend takes it.
 */
fun AmountModel?.toTipRequest(): MonetaryAmount? = toMonetaryAmount(this)
