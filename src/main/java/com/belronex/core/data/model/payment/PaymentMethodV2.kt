package com.belronex.core.data.model.payment

import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2

/**
 * One of the user's payment methods as listed by v2/payment/methods/me. Cards and bank accounts
 * carry [card]; business invoicing carries [businessAccount]; a missing [canUseForBooking] counts as
 * usable.
 */
data class PaymentMethodV2(
    val id: String? = null,
    val paymentMethodType: PaymentMethodTypeV2? = null,
    val canUseForBooking: Boolean? = null,
    val name: String? = null,
    val card: Card? = null,
    val businessAccount: BusinessAccount? = null,
) {
    /** A card's details: the brand as the provider names it (visa, mastercard, ...), never the full number. */
    data class Card(
        val brand: String? = null,
        val last4: String? = null,
        val expMonth: Int? = null,
        val expYear: Int? = null,
    )

    /** The business account an invoicing method bills. */
    data class BusinessAccount(
        val id: String? = null,
        val name: String? = null,
    )
}
