package offerstore

import app.booking.domain.DomainOffer
import app.fare2.DomainFare

/**
 * Loads and keeps the fare of each offer option for the route of the booking being made.
 */
interface OfferStore {
    suspend fun loadFare(option: DomainOffer): DomainFare?
}
