package com.belronex.core.domain.model.monetary

/**
 * Where a price discount comes from.
 */
enum class DiscountType {
    COUPON,
    PROMO,
    UNKNOWN,
}
