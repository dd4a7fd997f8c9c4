package com.belronex.core.data.model.booking.network

/**
 * How a booking is paid, as the backend names it in a booking's payment; the entry names are the
 * wire values.
 */
enum class BookingPaymentType {
    cash,
    creditCard,
    googlePay,
    applePay,
    businessAccount,
    OFFLINE,
    OFFLINE_INAPP,
    POAC,
}
