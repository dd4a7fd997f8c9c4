package com.belronex.passengerapp.presentation.screens.tips.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import backend.UserSettingsRoutes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInBookingTest
import testsupport.tapText
import testsupport.texts
import testsupport.windowRoots

/** The side menu's Tips: the passenger's default tip, kept by the backend. */
@RunWith(RobolectricTestRunner::class)
class TipsActivityTest : SignedInBookingTest() {

    @Test
    fun theDefaultTipChosenInTheMenusTipsIsKeptByTheBackend() {
        openBookingScreen()
        val tips = openFromMenu("Tips")
        // single() fails the test unless the backend has exactly one settings route.
        val settings = backend.routes.filterIsInstance<UserSettingsRoutes>().single()

        fun shownInTips() = windowRoots(tips.window.decorView).flatMap { texts(it) }
        // The tiles are a lazy grid, laid out as the window is drawn.
        val frame = Canvas(Bitmap.createBitmap(tips.window.decorView.width.coerceAtLeast(1), tips.window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        runUntil("the tips screen shows ${shownInTips()}") { tips.window.decorView.draw(frame); Unit.takeIf { "5%" in shownInTips() } }
        tapText(listOf(tips.window.decorView), "5%")
        settle()
        tapText(listOf(tips.window.decorView), "Save")

        // The polled block yields null until the save arrives, and the first tip it yields is
        // compared: the 5% tile should arrive as 5.0 of type percentage.
        assertEquals(UserSettingsRoutes.DefaultTip(5.0, "percentage"), runUntil("no default tip reached the backend") { settings.defaultTip() })
    }
}
