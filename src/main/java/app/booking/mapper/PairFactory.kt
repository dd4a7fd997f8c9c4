/*
 * Creates a DomainFareRange; the first argument is the minimum price and the second the maximum.
 */
package app.booking.mapper

import app.fare2.DomainFareRange

object PairFactory : Function2<Double, Double, DomainFareRange> {
    override fun invoke(minimumPrice: Double, maximumPrice: Double): DomainFareRange {
        return DomainFareRange(
            minimumPrice = minimumPrice,
            maximumPrice = maximumPrice
        )
    }
}
