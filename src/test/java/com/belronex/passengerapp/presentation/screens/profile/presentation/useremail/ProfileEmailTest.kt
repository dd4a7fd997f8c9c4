package com.belronex.passengerapp.presentation.screens.profile.presentation.useremail

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.UserRoutes
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInBookingTest
import testsupport.allNodes
import testsupport.composeRoots
import testsupport.matches
import testsupport.tapText
import testsupport.texts
import testsupport.typeText
import testsupport.windowRoots

/**
 * The profile's e-mail screen (menu header -> E-mail): a new address is saved at the backend and shown on the
 * profile; opened again, the address is not verified yet, and its verification e-mail is sent again.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEmailTest : SignedInBookingTest() {

    private lateinit var profile: Activity

    private fun here() = windowRoots(profile.window.decorView, setOf(screen.window.decorView))
    private fun shownHere() = here().flatMap { texts(it) }

    /** Draws the profile's window, as the device does each frame (Compose lays out and recomposes then). */
    private fun drawn() {
        val decor = profile.window.decorView
        runCatching { decor.draw(Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
    }

    private fun waitHere(text: String) =
        runUntil("\"$text\" not shown; the profile shows ${shownHere()}") { drawn(); text.takeIf { it in shownHere() } }

    /** Whether the Compose button showing [text] takes taps. */
    private fun enabled(text: String): Boolean {
        val button = here().flatMap { composeRoots(it) }.firstNotNullOfOrNull { root ->
            allNodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    allNodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.matches(text) } == true }
            }
        } ?: error("no button \"$text\": ${shownHere()}")
        return SemanticsProperties.Disabled !in button.config
    }

    /** Taps the profile's E-mail cell (its value: the label sits above the cell). */
    private fun openEmailScreen(address: String) {
        tapText(here(), address); settle()
        waitHere("Save")
        repeat(3) { settle() }
        drawn()
    }

    @Test
    fun aNewAddressIsSavedAndItsVerificationEmailSentAgain() {
        openBookingScreen()
        tap("Menu")
        tap("Aino Virtanen")
        val started = runUntil("the menu's header opened nothing") { shadowOf(app).nextStartedActivity }
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        profile = Robolectric.buildActivity(ProfileActivity::class.java, started).setup().also { opened += it }.get()
        waitHere("aino.virtanen@example.com")

        openEmailScreen("aino.virtanen@example.com")
        waitHere("E-mail verified")
        typeText(here(), "E-mail", "aino@example.org"); settle(); drawn()
        runUntil("Save is not enabled for a new address") { Unit.takeIf { enabled("Save") } }
        tapText(here(), "Save"); settle()

        val users = backend.routes.filterIsInstance<UserRoutes>().single()
        runUntil("the backend still holds ${users.user()}") { Unit.takeIf { users.user()?.email == "aino@example.org" } }
        assertFalse(users.user()!!.emailVerified)
        waitHere("aino@example.org")

        openEmailScreen("aino@example.org")
        waitHere("E-mail not verified")
        tapText(here(), "Resend verification e-mail"); settle()
        runUntil("no verification e-mail was asked for") { users.verificationRequests().singleOrNull() }
        // Sent, the screen returns to the profile.
        waitHere("Delete account")
    }
}
