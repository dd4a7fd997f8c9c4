package com.belronex.core.data.model.booking.network

/**
 * Why a booking is given up after its payment failed.
 */
data class AbortPaymentFailedBody(
    val reason: String? = null,
)
