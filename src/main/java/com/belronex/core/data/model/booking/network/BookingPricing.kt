package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.monetary.MonetaryAmount

/**
 * The price breakdown of a booking, in the booking's currency.
 */
data class BookingPricing(
    val price: Double? = null,
    val additionalFees: Double? = null,
    val passengerNoShowFee: Double? = null,
    val fleetFee: MonetaryAmount? = null,
    val prematureCancellationFee: Double? = null,
    val discounts: List<BookingPricingDiscount>? = null,
    val totalPrice: Double? = null,
    val tip: MonetaryAmount? = null,
    val totalDiscount: Double? = null,
)

/**
 * One discount applied to a booking's price.
 */
data class BookingPricingDiscount(
    val id: String? = null,
    val type: BookingPricingDiscountType? = null,
    val displayName: String? = null,
    val discountConfiguration: MonetaryAmount? = null,
)

/**
 * Where a discount comes from.
 */
enum class BookingPricingDiscountType {
    COUPON,
    PROMOTION,
}
