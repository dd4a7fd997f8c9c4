/*
 * Opens Questions and answers from the booking screen's menu and waits until a WebView in its
 * window has loaded a URL. It checks that URL against faq_url, formatted with the brand, the
 * domain and the device's language. It then invokes the screen's only clickable Compose node and
 * checks that the activity finishes.
 */
package com.belronex.passengerapp.presentation.screens.questions.presentation

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import fi.taksitampere.mobile.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInBookingTest
import testsupport.allNodes
import testsupport.composeRoots
import testsupport.find

/** The side menu's Questions and answers: the questions page (the FAQ address) in a web view; its close ends the screen. */
@RunWith(RobolectricTestRunner::class)
class QuestionsFlowActivityTest : SignedInBookingTest() {

    @Test
    fun questionsFromTheMenuLoadTheFaqPageAndTheCloseReturnsToTheBookingScreen() {
        openBookingScreen()
        val questions = openFromMenu("Questions and answers")
        assertEquals(QuestionsFlowActivity::class.java, questions.javaClass)

        // Retries while no WebView is found or it has loaded nothing yet, since lastLoadedUrl
        // stays null until then.
        val page = runUntil("the questions screen loaded no page") {
            (find(questions.window.decorView) { it is WebView } as WebView?)?.let { shadowOf(it).lastLoadedUrl }
        }
        // The expected address is built from the same string resource, so only the arguments are
        // pinned, and the language follows the default Locale.
        assertEquals(app.getString(R.string.faq_url, "taksitampere", "com", Locale.getDefault().language), page)

        // The title bar's back arrow, the screen's one control.
        composeRoots(questions.window.decorView).flatMap { allNodes(it.semanticsOwner.rootSemanticsNode) }
            .single { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action?.invoke()
        // Runs the click's posted work before isFinishing is read.
        settle()
        assertTrue(questions.isFinishing)
    }
}
