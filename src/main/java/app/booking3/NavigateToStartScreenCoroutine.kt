/*
 * Picks the start screen. If a prebooking awaits authorization it stops at once. Otherwise it
 * loads bookings in progress on IO and shows the matching-drivers or no-matching-drivers screen on
 * Main, then restores booking state from the same list.
 */
package app.booking3

import booking.isMatchingDriverBooking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookingViewModel.navigateToStartScreenBasedOnConditions() {

    if (prebookingAuthorizationUseCase.hasPrebookingNeedingAuthorization()) {
        // A prebooking still awaits authorization, do nothing.
        return
    }


    val hasBookingsInProgress = withContext(Dispatchers.IO) {
        fetchBookingsInProgress()
    }

    // A null list counts as no match, so null and a list without a matching-driver booking both
    // lead to showNoMatchingDrivers.
    val showBookings =
        hasBookingsInProgress?.any {
            it.isMatchingDriverBooking()
        } ?: false

    if (showBookings) {
        withContext(Dispatchers.Main) {
            showMatchingDrivers(hasBookingsInProgress)
        }
    } else {
        withContext(Dispatchers.Main) {
            showNoMatchingDrivers()
        }
    }


    // This runs after the screen switch and is skipped when the fetch returned null.
    hasBookingsInProgress?.run { restoreBookingState(this) }
}
