package com.belronex.core.data.model.booking.network

/**
 * Payment method type as the backend names it, in payment method lists (v2/payment/methods/me),
 * booking payments and fare requests; the entry names are the wire values.
 */
enum class PaymentMethodTypeV2 {
    cash,
    card,
    bankAccount,
    personalCard,
    businessCard,
    businessDispatchInvoice,
    googlePay,
    applePay,
}
