package fare

import app.fare2.DomainFare

/**
 * Tells whether a fare went up between two loads.
 */
interface FareStateSource {
    fun hasPriceIncreased(current: DomainFare?, previous: DomainFare?): Boolean
}
