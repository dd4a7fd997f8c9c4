package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.CancellationReasonRoutes
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInBookingTest
import testsupport.allNodes
import testsupport.composeRoots

/** A ride booked for later: confirmed for the chosen time, moved to another time, then cancelled with a reason. */
@RunWith(RobolectricTestRunner::class)
class PrebookingTest : SignedInBookingTest() {

    /** Taps the cell whose empty field shows [hint] as a finger does (tap() takes the caption above it, which shows it upper-cased). */
    private fun tapEmptyCell(hint: String) {
        val field = roots().flatMap(::composeRoots).asReversed().firstNotNullOf { compose ->
            allNodes(compose.semanticsOwner.rootSemanticsNode).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == hint }
            }
        }
        generateSequence(field) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled !in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun aRideBookedForLaterIsConfirmedForItsTimeMovedThenCancelledWithAReason() {
        val time = LocalDateTime.of(2027, 1, 5, 14, 30)
        val newTime = LocalDateTime.of(2027, 1, 6, 16, 0)
        // The confirmation shows the prebooking; the backend holds it, confirmed for that time.
        val booking = bookForLater(time)
        waitFor(DESTINATION)
        assertEquals("PREBOOKING", booking.scheduleType)
        assertEquals(time, localMinutes(booking.pickupTime!!))
        assertTrue(shown().toString(), shown().any { "14:30" in it })

        // Moved to another time from its edit screen: the backend holds the change, confirmed again.
        tap("Edit pre-booking")
        waitFor("Save changes")
        tap("Tue 5 Jan, 14:30")
        waitFor("Confirm pickup time")
        tap("Date")
        answer<DatePickerDialog> { it.updateDate(newTime.year, newTime.monthValue - 1, newTime.dayOfMonth) }
        tap("Time")
        answer<TimePickerDialog> { it.updateTime(newTime.hour, newTime.minute) }
        tap("Confirm pickup time")
        waitFor("Wed 6 Jan, 16:00")
        // A stop on the way: the stop's empty cell opens the via search, the chosen address shows in the cell.
        tap("Add a stop")
        tapEmptyCell("Stop")
        type("Search for an address", "Hämeenkatu 12")
        waitFor(DESTINATION)
        repeat(3) { settle() }
        tap(DESTINATION)
        waitFor("Save changes")
        tap("Save changes")
        runUntil("the change was not confirmed again at the backend") { Unit.takeIf { bookings().reconfirmations(booking.id) == 1 } }
        assertEquals(newTime, localMinutes(bookings().edits(booking.id).last().pickupTime!!))
        assertEquals(listOf(DESTINATION), bookings().edits(booking.id).last().waypoints.map { it.address })
        waitFor("Pre-booked ride")
        assertTrue(shown().toString(), shown().any { "16:00" in it })

        // Cancelled from its edit screen, with a reason.
        tap("Edit pre-booking")
        waitFor("Cancel pre-booking")
        tap("Cancel pre-booking")
        waitFor("Cancel pre-booking?")
        tap("Yes")
        waitFor("I need to change my booking")
        tap("I need to change my booking")
        tap("Submit")
        val reason = runUntil("no reason reached the backend") {
            backend.routes.filterIsInstance<CancellationReasonRoutes>().single().reason(booking.id)
        }
        assertEquals("BOOKING_CHANGE", reason.reason)
        assertEquals("CUSTOMER_CANCELLED", bookings().booking(booking.id)!!.status)
    }
}
