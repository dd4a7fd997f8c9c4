package com.belronex.core.data.model.fare

import com.belronex.core.data.model.monetary.MonetaryAmount

/**
 * The backend's price for one offer on a route (POST /v2/fare): a fixed or estimated price, or a
 * minimum-maximum range, with the surge part when surge pricing applies.
 */
data class FareResponse(
    val type: FareType? = null,
    val price: Double? = null,
    val roundedPrice: Double? = null,
    val minimumFare: Double? = null,
    val maximumFare: Double? = null,
    val surgePrice: MonetaryAmount? = null,
    val currency: String? = null,
)

/**
 * How a fare is given: a fixed price, an estimate, or a range.
 */
enum class FareType {
    FIXED,
    ESTIMATE,
    RANGE,
}
