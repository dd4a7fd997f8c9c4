/*
 * Fare value with nullable exact, rounded, range and surge prices, plus a required type.
 */
package app.fare2

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

data class DomainFare(
    val price: Double?,
    val roundedPrice: Double?,
    val priceRange: DomainFareRange?,
    val surgePrice: DomainMonetaryAmount?,
    val type: DomainFareType,
)
