package ratingstore

import app.banners.BannerRepositoryImpl
import app.booking.domain.DomainBooking
import app.pickup.PickupViewModel
import app.storage.KeyValueStore
import storage.Store

/**
 * Keeps a rated booking as dealt with: its rating banner on the pickup sheet ("How was your last ride?") is marked
 * done in the app's preferences (the pickup sheet's [BannerRepositoryImpl] flag), so the sheet no longer asks for
 * the rating of a ride already rated. [pickupSheet], the sheet under a finished ride's rating, already shows that
 * banner: it resolves its banners again.
 */
class RatingStore(keyValueStore: KeyValueStore, private val pickupSheet: PickupViewModel?) : Store<DomainBooking> {

    private val banners = BannerRepositoryImpl(keyValueStore)

    override suspend fun save(value: DomainBooking) {
        banners.dismissRatingBanner(value.bookingId)
        pickupSheet?.refreshBanners()
    }
}
