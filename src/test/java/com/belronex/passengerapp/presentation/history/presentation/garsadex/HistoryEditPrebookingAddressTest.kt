package com.belronex.passengerapp.presentation.history.presentation.garsadex

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import java.time.LocalDateTime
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
import testsupport.typeText
import testsupport.windowRoots

/** A ride booked for later, from the history's upcoming trips: its pickup moved through the address search, then saved. */
@RunWith(RobolectricTestRunner::class)
class HistoryEditPrebookingAddressTest : SignedInBookingTest() {

    private lateinit var history: Activity

    private fun historyRoots() = windowRoots(history.window.decorView, setOf(screen.window.decorView))

    private fun historyShown() = historyRoots().flatMap { texts(it) }

    /**
     * Waits (drawing the history's frames, as Compose needs) until [text] shows in the history. A frame the test's
     * canvas can't draw (the address search's icons at zero size get no bitmap here) is left undrawn.
     */
    private fun waitInHistory(text: String) {
        val frame = Canvas(Bitmap.createBitmap(history.window.decorView.width.coerceAtLeast(1), history.window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        runUntil("\"$text\" not shown in the history: ${historyShown()}") { runCatching { history.window.decorView.draw(frame) }; Unit.takeIf { historyShown().any { text in it } } }
    }

    private fun tapInHistory(text: String) {
        waitInHistory(text)
        tapText(historyRoots(), text)
        settle()
    }

    /** Answers the date or time picker that shows with [set] and OK. */
    private inline fun <reified D : android.app.AlertDialog> answer(set: (D) -> Unit) {
        val dialog = runUntil("no ${D::class.java.simpleName} shows") { (ShadowDialog.getLatestDialog() as? D)?.takeIf { it.isShowing } }
        set(dialog)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test
    fun aRideBookedForLaterGetsANewPickupFromTheUpcomingTrips() {
        val time = LocalDateTime.of(2027, 1, 5, 14, 30)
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
        val pickup = booking.origin!!.address!!

        // The side menu's Trips > Upcoming > the ride: its edit screen.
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
