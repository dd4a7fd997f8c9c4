package com.belronex.passengerapp.presentation.history.presentation.garsadex

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import backend.CancellationReasonRoutes
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A ride booked for later, from the history's upcoming trips: moved to another time, then cancelled with a reason; another vehicle. */
@RunWith(RobolectricTestRunner::class)
class HistoryEditPrebookingTest : UpcomingTripEditTest() {

    @Test
    fun aRideBookedForLaterIsMovedThenCancelledWithAReasonFromTheUpcomingTrips() {
        val time = LocalDateTime.of(2027, 1, 5, 14, 30)
        val newTime = LocalDateTime.of(2027, 1, 6, 16, 0)
        val booking = bookForLater(time)

        // The side menu's Trips: the prebooking is among the upcoming ones; it opens its edit screen.
        openUpcomingTrip()

        // Moved to another time: the backend holds the change, confirmed again.
        tapInHistory("Tue 5 Jan, 14:30")
        tapInHistory("Date")
        answer<DatePickerDialog> { it.updateDate(newTime.year, newTime.monthValue - 1, newTime.dayOfMonth) }
        tapInHistory("Time")
        answer<TimePickerDialog> { it.updateTime(newTime.hour, newTime.minute) }
        tapInHistory("Confirm pickup time")
        waitInHistory("Wed 6 Jan, 16:00")
        tapInHistory("Save changes")
        runUntil("the change was not confirmed again at the backend") { Unit.takeIf { bookings().reconfirmations(booking.id) == 1 } }
        assertEquals(newTime, localMinutes(bookings().edits(booking.id).last().pickupTime!!))
        // Back on the list, reloaded: the ride shows its new time.
        runUntil("the edit screen did not close after the save") { Unit.takeIf { "Save changes" !in historyShown() } }
        waitInHistory("Wed 6 Jan, 16:00")

        // Cancelled from its edit screen, with a reason: the backend holds both, and the ride leaves the upcoming ones.
        tapInHistory(DESTINATION)
        tapInHistory("Cancel pre-booking")
        tapInHistory("Yes")
        tapInHistory("I need to change my booking")
        tapInHistory("Submit")
        val reason = runUntil("no reason reached the backend") {
            backend.routes.filterIsInstance<CancellationReasonRoutes>().single().reason(booking.id)
        }
        assertEquals("BOOKING_CHANGE", reason.reason)
        assertEquals("CUSTOMER_CANCELLED", bookings().booking(booking.id)!!.status)
        waitInHistory("You have no upcoming rides")
    }

    @Test
    fun anotherVehicleChosenOnTheEditScreenGoesToTheBackendWithTheChange() {
        val booking = bookForLater(LocalDateTime.of(2027, 1, 5, 14, 30))
        openUpcomingTrip()

        tapInHistory("Taxi")
        tapInHistory("Taxi XL")
        tapInHistory("Confirm vehicle")
        runUntil("the edit screen does not show the vehicle chosen: ${historyShown()}") {
            Unit.takeIf { "Confirm vehicle" !in historyShown() && "Taxi XL" in historyShown() }
        }
        tapInHistory("Save changes")
        runUntil("the change was not confirmed again at the backend") { Unit.takeIf { bookings().reconfirmations(booking.id) == 1 } }
        assertEquals("Taxi XL", bookings().edits(booking.id).last().offer?.name)
        // Opened again from the upcoming trips, the ride shows it.
        runUntil("the edit screen did not close after the save") { Unit.takeIf { "Save changes" !in historyShown() } }
        tapInHistory(DESTINATION)
        waitInHistory("Taxi XL")
    }
}
