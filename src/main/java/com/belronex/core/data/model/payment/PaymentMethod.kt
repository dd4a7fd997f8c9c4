package com.belronex.core.data.model.payment

import com.belronex.core.data.model.booking.network.BookingPaymentType

/**
 * A payment method as it stands in a booking's payment or as a user's default: its type and, for a
 * card, the masked number, brand and expiry.
 */
data class PaymentMethod(
    val id: String? = null,
    val paymentType: BookingPaymentType? = null,
    val number: String? = null,
    val brand: String? = null,
    val expiration: PaymentMethodExpiration? = null,
)

/** A card's expiry month (1-12) and four-digit year. */
data class PaymentMethodExpiration(
    val month: Int? = null,
    val year: Int? = null,
)
