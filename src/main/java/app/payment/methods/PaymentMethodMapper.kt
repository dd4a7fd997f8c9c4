/*
 * Converts payment types between PaymentMethodTypeV2 and BookingPaymentMethod in both directions,
 * and the conversion loses detail, so a wallet type does not survive a round trip.
 */
package app.payment.methods

import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2

/**
 * Null, or any value not listed below, returns null.
 */
fun toBookingPaymentMethod(v: PaymentMethodTypeV2?): BookingPaymentMethod? =
    when (v) {
        PaymentMethodTypeV2.cash -> BookingPaymentMethod.cash
        // Both wallets collapse into personalCard, so toNetworkType later gives personalCard
        // rather than googlePay or applePay.
        PaymentMethodTypeV2.googlePay -> BookingPaymentMethod.personalCard
        PaymentMethodTypeV2.personalCard -> BookingPaymentMethod.personalCard
        PaymentMethodTypeV2.businessCard -> BookingPaymentMethod.businessCard
        PaymentMethodTypeV2.businessDispatchInvoice -> BookingPaymentMethod.businessDispatchInvoice
        PaymentMethodTypeV2.applePay -> BookingPaymentMethod.personalCard
        else -> null
    }

fun toNetworkType(method: BookingPaymentMethod?): PaymentMethodTypeV2? =
    when (method) {
        BookingPaymentMethod.cash -> PaymentMethodTypeV2.cash
        BookingPaymentMethod.personalCard -> PaymentMethodTypeV2.personalCard
        BookingPaymentMethod.businessCard -> PaymentMethodTypeV2.businessCard
        BookingPaymentMethod.businessDispatchInvoice -> PaymentMethodTypeV2.businessDispatchInvoice
        else -> null
    }
