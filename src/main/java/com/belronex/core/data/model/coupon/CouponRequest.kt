package com.belronex.core.data.model.coupon

/**
 * A coupon a booking request applies, named by its code.
 */
data class CouponRequest(
    val id: String? = null,
    val code: String? = null,
)
