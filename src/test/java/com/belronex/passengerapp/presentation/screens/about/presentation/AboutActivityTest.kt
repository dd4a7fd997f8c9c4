package com.belronex.passengerapp.presentation.screens.about.presentation

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.SignedInBookingTest
import testsupport.tapText
import testsupport.texts
import testsupport.windowRoots

/** The side menu's About: the app's version and its links; the privacy policy opens in the browser. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest : SignedInBookingTest() {

    private lateinit var about: Activity

    /** The About screen's window (the booking screen's window, still shown under it, left out). */
    private fun here() = windowRoots(about.window.decorView, setOf(screen.window.decorView))
    private fun shownHere() = here().flatMap { texts(it) }
    private fun waitHere(text: String) = runUntil("\"$text\" not shown; About shows ${shownHere()}") { text.takeIf { it in shownHere() } }

    @Test
    fun aboutFromTheMenuShowsTheVersionAndItsLinksAndOpensThePrivacyPolicy() {
        openBookingScreen()
        about = openFromMenu("About")
        assertEquals(AboutActivity::class.java, about.javaClass)

        waitHere("Privacy policy")
        waitHere("Terms and conditions")
        waitHere("GIVE FEEDBACK")
        waitHere("Version 4.7.5 (475)")

        tapText(here(), "Privacy policy")
        settle()
        // The browser is asked for the address; with none installed here, the app logs that nothing opens it.
        val url = runUntil("the privacy policy opened nothing: ${ShadowLog.getLogs().takeLast(5).map { it.msg }}") {
            (shadowOf(about).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
                ?: ShadowLog.getLogs().firstNotNullOfOrNull { it.msg.substringAfter("No app opens ", "").takeIf(String::isNotEmpty) }
        }
        assertTrue(url, url.startsWith("https://") && url.endsWith("/privacy-policy"))
    }
}
