/*
 * A Robolectric test of the trip history. It books a ride, moves it through assigned and finished
 * at the backend, and then draws the side menu's Trips screen repeatedly until its lazy lists show
 * the ride under Past and then its details. It checks both the screen and what the backend's
 * HistoryRoutes recorded, so the same ride id must come back in the past list and among the served
 * details.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation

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

/** The side menu's Trips: the rides booked and ended through the backend, listed by the history. */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest : SignedInBookingTest() {

    @Test
    fun aRideBookedAndFinishedIsListedAmongThePastTrips() {
        openOffersTo(DESTINATION)
        // book returns the booked ride, whose id is matched against the history route's lists
        // below.
        val ride = book()
        // The ride goes to assigned before finished, in that order, so that it ends among the past
        // trips.
        bookings().advanceRide("assigned")
        bookings().advanceRide("finished")
        settle()

        val history = openFromMenu("Trips")
        fun shownInHistory() = windowRoots(history.window.decorView).flatMap { texts(it) }
        // One bitmap canvas sized to the window, at least 1 by 1 pixel, is reused for every draw;
        // drawing lays out the lazy lists so their rows show up among the texts.
        val frame = Canvas(Bitmap.createBitmap(history.window.decorView.width.coerceAtLeast(1), history.window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        runUntil("the history shows ${shownInHistory()}") { history.window.decorView.draw(frame); Unit.takeIf { "Past" in shownInHistory() } }
        tapText(listOf(history.window.decorView), "Past")
        runUntil("the past trips show ${shownInHistory()}") {
            history.window.decorView.draw(frame); Unit.takeIf { shownInHistory().any { it.startsWith("Hämeenkatu 12") } }
        }

        val historyRoutes = backend.routes.filterIsInstance<HistoryRoutes>().single()
        // Reads the past trips straight from the route, apart from what the screen shows.
        val past = historyRoutes.history(setOf("past"))
        assertEquals(listOf(ride.id), past.map { it.id })

        // The ride opens its details and receipt (GET v3/history/details/{id}).
        val price = shownInHistory().first { it.startsWith("€") }
        tapText(listOf(history.window.decorView), shownInHistory().first { it.startsWith("Hämeenkatu 12") })
        // The details must show Fare together with the same € amount that the list row showed.
        runUntil("the ride's details show ${shownInHistory()}") {
            history.window.decorView.draw(frame); Unit.takeIf { "Fare" in shownInHistory() && price in shownInHistory() }
        }
        val receipt = shownInHistory()
        assertTrue("the receipt shows $receipt", receipt.any { it.startsWith("Hämeenkatu 12") })
        // The details must have been served exactly once, for this ride alone.
        assertEquals(listOf(ride.id), historyRoutes.detailsServed)
    }
}
