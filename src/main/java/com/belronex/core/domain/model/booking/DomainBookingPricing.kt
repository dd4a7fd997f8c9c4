package com.belronex.core.domain.model.booking

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.domain.model.monetary.DomainPricingDiscount
import java.io.Serializable

/**
 * The price breakdown of a booking in its currency: the fare, the booking fee, the other fees,
 * the discounts, the total, and the tip. Serializable, so the fees tooltip can take it as an
 * argument.
 */
data class DomainBookingPricing(
    val fare: Double? = null,
    val additionalFees: Double? = null,
    val noShowFee: Double? = null,
    val bookingFees: DomainMonetaryAmount? = null,
    val cancellationFees: Double? = null,
    val discounts: List<DomainPricingDiscount>? = null,
    val totalPrice: Double? = null,
    val tip: Double? = null,
    val totalDiscount: Double? = null,
) : Serializable {

    /**
     * True when any fee the fees tooltip explains is present.
     */
    fun hasFees(): Boolean =
        bookingFees != null || additionalFees != null || noShowFee != null || cancellationFees != null
}
