package com.belronex.passengerapp.presentation.history.presentation.garsadex

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import backend.CancellationReasonRoutes
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.SignedInBookingTest
import testsupport.tapText
import testsupport.texts
import testsupport.windowRoots

/** A ride booked for later, from the history's upcoming trips: moved to another time, then cancelled with a reason. */
@RunWith(RobolectricTestRunner::class)
class HistoryEditPrebookingTest : SignedInBookingTest() {

    private lateinit var history: Activity

    private fun historyShown() = windowRoots(history.window.decorView, setOf(screen.window.decorView)).flatMap { texts(it) }

    /** Waits (drawing the history's frames, as Compose needs) until [text] shows in the history. */
    private fun waitInHistory(text: String) {
        val frame = Canvas(Bitmap.createBitmap(history.window.decorView.width.coerceAtLeast(1), history.window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        runUntil("\"$text\" not shown in the history: ${historyShown()}") { history.window.decorView.draw(frame); Unit.takeIf { text in historyShown() } }
    }

    private fun tapInHistory(text: String) {
        waitInHistory(text)
        tapText(windowRoots(history.window.decorView, setOf(screen.window.decorView)), text)
        settle()
    }

    /** Answers the date or time picker that shows with [set] and OK. */
    private inline fun <reified D : android.app.AlertDialog> answer(set: (D) -> Unit) {
        val dialog = runUntil("no ${D::class.java.simpleName} shows") { (ShadowDialog.getLatestDialog() as? D)?.takeIf { it.isShowing } }
        set(dialog)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    private fun localMinutes(pickupTime: String): LocalDateTime =
        OffsetDateTime.parse(pickupTime).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().truncatedTo(ChronoUnit.MINUTES)

    @Test
    fun aRideBookedForLaterIsMovedThenCancelledWithAReasonFromTheUpcomingTrips() {
        val time = LocalDateTime.of(2027, 1, 5, 14, 30)
        val newTime = LocalDateTime.of(2027, 1, 6, 16, 0)
        openOffersTo(DESTINATION)
        waitFor("Visa •••• 4242")
        tap("Pickup time")
        tap("Date")
        answer<DatePickerDialog> { it.updateDate(time.year, time.monthValue - 1, time.dayOfMonth) }
        tap("Time")
        answer<TimePickerDialog> { it.updateTime(time.hour, time.minute) }
        tap("Confirm pickup time")
        tap("Book for later")
        waitFor("Pre-booked ride")
        val booking = runUntil("no prebooking was confirmed at the backend") { bookings().allBookings().singleOrNull { it.status == "NEW" } }

        // The side menu's Trips: the prebooking is among the upcoming ones; it opens its edit screen.
        screen.onBackPressedDispatcher.onBackPressed()
        settle()
        tap("Menu")
        tap("Trips")
        val started = runUntil("the menu's Trips opened nothing") { shadowOf(app).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        history = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<out Activity>, started)
            .setup().also { opened += it }.get()
        tapInHistory("Upcoming")
        tapInHistory(DESTINATION)
        waitInHistory("Save changes")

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
        runUntil("the list does not show the new time: ${historyShown()}") { Unit.takeIf { historyShown().any { "Wed 6 Jan, 16:00" in it } } }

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
}
