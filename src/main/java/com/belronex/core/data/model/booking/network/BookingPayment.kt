package com.belronex.core.data.model.booking.network

/**
 * How a booking is paid, as the backend reports it.
 */
data class BookingPayment(
    val type: BookingPaymentType? = null,
    val paymentMethod: BookingPaymentMethodDetails? = null,
    val paymentMethodId: String? = null,
    val businessAccountId: String? = null,
    val paymentMethodType: PaymentMethodTypeV2? = null,
    val clientPaymentSecret: String? = null,
    val preAuthorizationAmount: Double? = null,
    val bankStatementDescriptor: String? = null,
    /** The booking's card payment must be authorized by the passenger (3-D Secure) first (history receipts). */
    val requiresPaymentAuthorization: Boolean? = null,
)

/**
 * The stored payment method a booking is paid with; number holds a card's last four digits.
 */
data class BookingPaymentMethodDetails(
    val id: String? = null,
    val number: String? = null,
    val brand: String? = null,
    val expiration: BookingCardExpiration? = null,
)

/**
 * A card's expiry month and year.
 */
data class BookingCardExpiration(
    val month: Int? = null,
    val year: Int? = null,
)

/**
 * The payment a booking request asks for.
 */
data class BookingRequestPayment(
    val paymentMethodType: PaymentMethodTypeV2? = null,
    val paymentMethodId: String? = null,
    val clientPaymentSecret: String? = null,
)
