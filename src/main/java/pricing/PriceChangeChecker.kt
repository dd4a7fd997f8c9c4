package pricing

import app.fare2.DomainFare
import fare.FareStateSource

/**
 * Compares fares by their highest amount (a range's maximum, else the price); a fare missing on
 * either side counts as no increase.
 */
class PriceChangeChecker : FareStateSource {
    override fun hasPriceIncreased(current: DomainFare?, previous: DomainFare?): Boolean {
        val now = current?.let { it.priceRange?.maximumPrice ?: it.price } ?: return false
        val before = previous?.let { it.priceRange?.maximumPrice ?: it.price } ?: return false
        return now > before
    }
}
