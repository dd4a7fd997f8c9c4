package com.belronex.core.domain.model.monetary

import java.io.Serializable

/**
 * One discount applied to a booking's price: where it comes from, its name and how much it takes
 * off.
 */
data class DomainPricingDiscount(
    val id: String? = null,
    val type: DiscountType,
    val displayName: String? = null,
    val discountConfiguration: DomainMonetaryAmount? = null,
) : Serializable
