package com.belronex.passengerapp.presentation.history.presentation.garsadex

import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.typeText

/** A ride booked for later, from the history's upcoming trips: its pickup moved through the address search, then saved. */
@RunWith(RobolectricTestRunner::class)
class HistoryEditPrebookingAddressTest : UpcomingTripEditTest() {

    @Test
    fun aRideBookedForLaterGetsANewPickupFromTheUpcomingTrips() {
        val time = LocalDateTime.of(2027, 1, 5, 14, 30)
        val booking = bookForLater(time)
        val pickup = booking.origin!!.address!!

        // The side menu's Trips > Upcoming > the ride: its edit screen.
        openUpcomingTrip()

        // The pickup tapped opens the address search; the address picked there is the ride's new pickup.
        tapInHistory(pickup.substringBefore(','))
        waitInHistory("Search for an address")
        typeText(historyRoots(), "Search for an address", NEW_PICKUP.substringBefore(','))
        settle()
        tapInHistory(NEW_PICKUP)
        runUntil("the edit screen does not show the new pickup: ${historyShown()}") {
            Unit.takeIf { "Save changes" in historyShown() && historyShown().any { it.startsWith(NEW_PICKUP.substringBefore(',')) } }
        }

        // Saved: the backend holds the new pickup, confirmed again, and the edit screen closes.
        tapInHistory("Save changes")
        runUntil("the change was not confirmed again at the backend") { Unit.takeIf { bookings().reconfirmations(booking.id) == 1 } }
        assertEquals(NEW_PICKUP, bookings().edits(booking.id).last().origin?.address)
        assertEquals(NEW_PICKUP, bookings().booking(booking.id)!!.origin?.address)
        runUntil("the edit screen did not close after the save") { Unit.takeIf { "Save changes" !in historyShown() } }
    }

    private companion object {
        const val NEW_PICKUP = "Hämeenkatu 20, 33100 Tampere"
    }
}
