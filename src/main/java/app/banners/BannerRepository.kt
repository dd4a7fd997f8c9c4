package app.banners

/**
 * Remembers which bookings' rating banners the passenger closed, so each is offered only once.
 */
interface BannerRepository {
    suspend fun dismissRatingBanner(bookingId: String?)

    fun isRatingBannerDismissed(bookingId: String?): Boolean
}
