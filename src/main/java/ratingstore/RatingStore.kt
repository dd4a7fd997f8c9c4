package ratingstore

import app.booking.domain.DomainBooking
import app.result.Result
import app.storage.KeyValueStore
import storage.Store

/**
 * Remembers which bookings the passenger has rated (their ids, in the app's preferences), so a
 * rated ride can be told apart from one still waiting for its rating.
 */
class RatingStore(private val keyValueStore: KeyValueStore) : Store<DomainBooking> {

    override fun save(value: DomainBooking) {
        val bookingId = value.bookingId ?: return
        keyValueStore.putStringSet(RATED_BOOKINGS, ratedBookingIds() + bookingId)
    }

    fun isRated(bookingId: String): Boolean = bookingId in ratedBookingIds()

    private fun ratedBookingIds(): Set<String> =
        (keyValueStore.getStringSet(RATED_BOOKINGS) as? Result.Success)?.data ?: emptySet()

    private companion object {
        const val RATED_BOOKINGS = "RATED_BOOKINGS"
    }
}
