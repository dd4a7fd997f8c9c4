/*
 * Books a ride, lets a driver be assigned, and cancels it with a reason, so that the ride carries
 * a cancellation fee. The ride is then opened from the history's Past tab, and its details and
 * fees tooltip are checked. The history's texts are read only from its own windows. Its Compose
 * content is drawn into an offscreen canvas on every poll, so that new frames get laid out. The
 * backend's history routes confirm which details were served and which fee the ride has.
 */
package com.belronex.passengerapp.presentation.history.presentation.components

import android.graphics.Bitmap
import android.graphics.Canvas
import backend.HistoryRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInBookingTest
import testsupport.tapText
import testsupport.texts
import testsupport.windowRoots

/** A past ride's fees in the history (Menu -> Trips): its details name them, and the fees tooltip explains them. */
@RunWith(RobolectricTestRunner::class)
class FeesTooltipTest : SignedInBookingTest() {

    @Test
    fun aRideCancelledOnceTheDriverSetOffShowsItsCancellationFeeWhichTheFeesTooltipExplains() {
        openOffersTo(DESTINATION)
        waitFor("Visa •••• 4242")
        val ride = book()
        waitFor("Share your location with the driver?")
        bookings().advanceRide("assigned")
        // The driver's name shows once the ride is assigned, so the cancellation below comes after
        // assignment, which the fee needs.
        waitFor(bookings().booking(ride.id)!!.driver!!.name)
        // The passenger cancels while the driver comes: the fleet's premature cancellation fee.
        tap("Cancel ride")
        waitFor("Do you really want to cancel your ride?")
        tap("Yes")
        waitFor("The waiting time is too long")
        tap("The waiting time is too long")
        tap("Submit")
        // Unit.takeIf stays null until the ride screen has gone and the pickup sheet is back, so
        // runUntil waits for exactly that.
        runUntil("the ride screen stays: ${shown()}") { Unit.takeIf { "Cancel ride" !in shown() && "Where to?" in shown() } }

        val history = openFromMenu("Trips")
        // The booking screen's window stays shown under the history, so it is left out of the
        // roots read here.
        val historyWindows = { windowRoots(history.window.decorView, setOf(screen.window.decorView)) }
        fun shownInHistory() = historyWindows().flatMap { texts(it) }
        // Each side is at least 1 because a bitmap can't be created with a zero width or height
        // before the history is laid out.
        val frame = Canvas(Bitmap.createBitmap(history.window.decorView.width.coerceAtLeast(1), history.window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        fun until(what: String, done: (List<String>) -> Boolean) =
            runUntil("$what: the history shows ${shownInHistory()}") { history.window.decorView.draw(frame); Unit.takeIf { done(shownInHistory()) } }
        until("no Past tab") { "Past" in it }
        tapText(historyWindows(), "Past")
        until("the cancelled ride isn't listed") { shown -> shown.any { it.startsWith("Hämeenkatu 12") } }
        tapText(historyWindows(), shownInHistory().first { it.startsWith("Hämeenkatu 12") })
        until("the ride's details show no fees row") { "How fees work" in it }
        // The history's details were served exactly once, and only for this ride.
        assertEquals(listOf(ride.id), backend.routes.filterIsInstance<HistoryRoutes>().single().detailsServed)

        tapText(historyWindows(), "How fees work")
        val explanation = "Charged when you cancel after a driver has been assigned."
        until("the fees tooltip doesn't explain the cancellation fee") { shown -> shown.any { explanation in it } }
        val tooltip = shownInHistory().first { explanation in it }
        assertTrue(tooltip, tooltip.startsWith("Cancellation fee"))
        // Only the fee the ride has is explained.
        assertTrue(tooltip, "No-show fee" !in tooltip && "Booking fee" !in tooltip)
        // The fee the backend puts on this cancelled booking is the premature cancellation fee.
        assertEquals(HistoryRoutes.PREMATURE_CANCELLATION_FEE,
            backend.routes.filterIsInstance<HistoryRoutes>().single().cancellationFeeOf(bookings().booking(ride.id)!!))

        // OK closes the tooltip: the ride's details again.
        tapText(historyWindows(), "OK")
        // Closed once the explanation is gone and the details' fees row shows again.
        until("the fees tooltip stays") { shown -> shown.none { explanation in it } && "How fees work" in shown }
    }
}
