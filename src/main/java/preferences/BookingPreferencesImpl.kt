package preferences

import app.currentbooking.CurrentBookingSource

/**
 * Reads the preferences off the booking being made.
 */
class BookingPreferencesImpl(
    private val currentBooking: CurrentBookingSource,
) : BookingPreferences {
    override suspend fun lastNotes(): String? = currentBooking.getCurrentBooking().notes
}
