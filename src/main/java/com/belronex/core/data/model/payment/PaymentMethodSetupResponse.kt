package com.belronex.core.data.model.payment

/**
 * Answer to adding a payment method: the client secret of the provider's setup intent, with which
 * the new card is confirmed.
 */
data class PaymentMethodSetupResponse(
    val secret: String? = null,
)
