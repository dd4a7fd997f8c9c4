package faretext

import app.fare2.DomainFare
import app.fare2.DomainFareType
import app.format.PriceFormatter

/**
 * A fare as shown: [price] (the amount, or "min - max" for a range) and [label] (the amount for
 * screen readers, empty without a fare).
 */
data class FormattedFare(val price: String?, val label: String)

/**
 * Formats [fare] in [currency] with [formatter]: a fixed or estimated fare by its rounded price
 * (else its price), a range by its two ends.
 */
fun formatFare(formatter: PriceFormatter, fare: DomainFare?, currency: String): FormattedFare {
    if (fare == null || currency.isEmpty()) return FormattedFare(null, "")
    val price = when (fare.type) {
        DomainFareType.RANGE -> fare.priceRange?.let {
            "${formatter.formatPrice(it.minimumPrice, currency)} - ${formatter.formatPrice(it.maximumPrice, currency)}"
        }
        DomainFareType.FIXED, DomainFareType.ESTIMATED ->
            (fare.roundedPrice ?: fare.price)?.let { formatter.formatPrice(it, currency) }
    }
    return FormattedFare(price, price ?: "")
}
