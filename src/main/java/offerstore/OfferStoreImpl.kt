/*
 * Fares for offer options are resolved and cached here. loadFare reads the current booking and
 * turns its pickup, destination and vias into request locations. It builds a cache key from them,
 * and on a miss fetch posts the request and maps the response to a DomainFare, which is stored.
 * The map is per instance and nothing in this class removes entries.
 */
package offerstore

import app.booking.domain.DomainOffer
import app.booking.mapper.toBookingLocation
import app.booking.mapper.toBookingLocations
import app.core.ApiNetworkClient
import app.core.NetworkResult
import app.currentbooking.CurrentBookingSource
import app.fare.InMemoryFareStore
import app.fare2.DomainFare
import app.fare2.DomainFareRange
import app.fare2.DomainFareType
import app.booking.mapper.toDomainMonetaryAmount
import com.belronex.core.data.model.fare.FareType
import com.belronex.core.data.model.fare.FetchFareRequestBody
import fare2.FareApi
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import logging.AppLog

/**
 * Asks the backend (POST /v2/fare) for the fare of an offer on the booking's route with the
 * booking's coupon, keeps the fares by offer, route and coupon, and keeps the fare of the booking's
 * chosen offer in [fareStore] for the booking summary. A failed request gives null.
 */
class OfferStoreImpl(
    private val fareApi: ApiNetworkClient<FareApi>,
    private val currentBooking: CurrentBookingSource,
    private val corporationId: String,
    private val fareStore: InMemoryFareStore,
) : OfferStore {

    /**
     * A ConcurrentHashMap lets concurrent loads share the cache, though two loads of the same key
     * can both go to the network.
     */
    private val fares = ConcurrentHashMap<String, DomainFare>()

    override suspend fun loadFare(option: DomainOffer): DomainFare? {
        val booking = currentBooking.getCurrentBooking()
        // Without a pickup or destination no request is made: the call returns null and caches
        // nothing.
        val pickup = toBookingLocation(booking.pickup, false) ?: return null
        val destination = toBookingLocation(booking.destination, false) ?: return null
        val vias = toBookingLocations(booking.vias)
        val date = booking.pickupDate?.let { Date.from(it.toInstant()) }
        val viasKey = vias?.joinToString(";") { "${it.latitude},${it.longitude}" }
        // Every request input is in the key, so a new coupon or time fetches again. For example,
        // offer a, pickup 60.1,24.9, destination 60.2,25.0, no coupon, vias or date gives
        // "a|60.1,24.9|60.2,25.0|null|null|null".
        val cacheKey = "${option.id}|${pickup.latitude},${pickup.longitude}|${destination.latitude},${destination.longitude}|${booking.coupon?.id}|$viasKey|${date?.time}"
        // Only a non-null fare is stored, so a failed fetch is tried again on the next call.
        val fare = fares[cacheKey] ?: fetch(option, date,
            FetchFareRequestBody(option.id, pickup, destination, vias),
            booking.coupon?.id)?.also { fares[cacheKey] = it }
        // Cache hits are submitted too, but only for the offer the booking currently has chosen.
        if (fare != null && booking.offer?.id == option.id) fareStore.submitBooking(fare)
        return fare
    }

    private suspend fun fetch(option: DomainOffer, date: Date?, body: FetchFareRequestBody, couponId: String?): DomainFare? {
        val result = fareApi.safeExecute {
            // The coupon goes as a list of zero or one id, and the date is set on a copy of the
            // body.
            fareApi.service.fetchFare(corporationId, null, listOfNotNull(couponId), body.copy(date = date))
        }
        val response = (result as? NetworkResult.Success)?.body
        // A failed result, or a success whose body has no fare type, is logged with the whole
        // result and counts as no fare.
        if (response?.type == null) {
            AppLog.error("OfferStoreImpl", "No fare for offer ${option.id}: $result")
            return null
        }
        // A range is built only when both bounds are present; one bound alone gives none.
        val range = if (response.minimumFare != null && response.maximumFare != null)
            DomainFareRange(response.minimumFare, response.maximumFare) else null
        return DomainFare(
            price = response.price,
            roundedPrice = response.roundedPrice,
            priceRange = range,
            surgePrice = response.surgePrice.toDomainMonetaryAmount(),
            type = when (response.type) {
                // Each backend fare type maps to one domain type; ESTIMATE becomes ESTIMATED.
                FareType.FIXED -> DomainFareType.FIXED
                FareType.ESTIMATE -> DomainFareType.ESTIMATED
                FareType.RANGE -> DomainFareType.RANGE
            },
        )
    }
}
