package com.belronex.core.data.model.coupon

/**
 * Body of POST /v2/coupons: the promo code the passenger typed, to be redeemed as a coupon.
 */
data class CouponRequestBody(
    val code: String,
)
