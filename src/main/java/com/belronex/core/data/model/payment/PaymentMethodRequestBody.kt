package com.belronex.core.data.model.payment

/**
 * Body of the payment method calls (add, confirm, delete): the payment provider they go to.
 */
data class PaymentMethodRequestBody(
    val paymentProviderName: String,
)
