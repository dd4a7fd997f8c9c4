package app.banners

import app.result.Result
import app.store.KeyValueStore

/**
 * Keeps a dismissed flag per booking id in the shared key-value store. A booking without an id
 * has no banner to keep.
 */
class BannerRepositoryImpl(private val keyValueStore: KeyValueStore) : BannerRepository {

    companion object {
        private const val RATING_BANNER_DISMISSED = "RATING_BANNER_DISMISSED_"
    }

    override suspend fun dismissRatingBanner(bookingId: String?) {
        bookingId ?: return
        keyValueStore.putBoolean(RATING_BANNER_DISMISSED + bookingId, null, true)
    }

    override fun isRatingBannerDismissed(bookingId: String?): Boolean {
        bookingId ?: return false
        val stored = keyValueStore.getBoolean(RATING_BANNER_DISMISSED + bookingId, null)
        return stored is Result.ResultSuccess && stored.data
    }
}
