package com.belronex.passengerapp.presentation.history.presentation.garsadex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import testsupport.SignedInBookingTest
import testsupport.tapText
import testsupport.texts
import testsupport.windowRoots

/** A ride booked for later, opened from the side menu's Trips > Upcoming: what the history edit tests share. */
abstract class UpcomingTripEditTest : SignedInBookingTest() {

    protected lateinit var history: Activity

    protected fun historyRoots() = windowRoots(history.window.decorView, setOf(screen.window.decorView))

    protected fun historyShown() = historyRoots().flatMap { texts(it) }

    /**
     * Waits (drawing the history's frames, as Compose needs) until [text] shows in the history. A frame the test's
     * canvas can't draw (the address search's icons at zero size get no bitmap here) is left undrawn.
     */
    protected fun waitInHistory(text: String) {
        val frame = Canvas(Bitmap.createBitmap(history.window.decorView.width.coerceAtLeast(1), history.window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        runUntil("\"$text\" not shown in the history: ${historyShown()}") { runCatching { history.window.decorView.draw(frame) }; Unit.takeIf { historyShown().any { text in it } } }
    }

    protected fun tapInHistory(text: String) {
        waitInHistory(text)
        tapText(historyRoots(), text)
        settle()
    }

    /** From the booking confirmation: the side menu's Trips > Upcoming > the ride to [DESTINATION], its edit screen. */
    protected fun openUpcomingTrip() {
        screen.onBackPressedDispatcher.onBackPressed()
        settle()
        history = openFromMenu("Trips")
        tapInHistory("Upcoming")
        tapInHistory(DESTINATION)
        waitInHistory("Save changes")
    }
}
