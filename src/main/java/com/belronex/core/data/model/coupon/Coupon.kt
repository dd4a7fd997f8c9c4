package com.belronex.core.data.model.coupon

import com.belronex.core.data.model.monetary.MonetaryAmount

/**
 * A redeemed coupon as the backend sends it: its code, the discount it gives and when it expires
 * (ISO-8601 text).
 */
data class Coupon(
    val id: String? = null,
    val code: String? = null,
    val discount: MonetaryAmount? = null,
    val expiresAt: String? = null,
)
