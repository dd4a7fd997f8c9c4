package com.belronex.passengerapp.presentation.screens.profile.presentation.username

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.UserRoutes
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The profile's name screen, opened from the profile (menu header -> the Name cell): a new first name is saved at the backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileNameTest : SignedInBookingTest() {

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

    private fun typeHere(label: String, value: String) { typeText(here(), label, value); settle(); drawn() }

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

    @Test
    fun aNewFirstNameIsSavedAtTheBackendAndShownOnTheProfile() {
        openBookingScreen()
        tap("Menu")
        tap("Aino Virtanen")
        val started = runUntil("the menu's header opened nothing") { shadowOf(app).nextStartedActivity }
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        profile = Robolectric.buildActivity(ProfileActivity::class.java, started).setup().also { opened += it }.get()
        waitHere("aino.virtanen@example.com")

        // The cell's label sits above it; the cell itself (its value) takes the tap.
        tapText(here(), "Aino Virtanen"); settle()
        // The name screen, its fields filled with the names loaded from the backend.
        waitHere("Virtanen")
        waitHere("Aino")
        repeat(3) { settle() }
        drawn()

        // A name under 2 characters: Save stays disabled (NameValidatorImpl).
        typeHere("First name", "E")
        runUntil("Save is still enabled with a one-letter first name") { Unit.takeIf { !enabled("Save") } }

        typeHere("First name", "Eino")
        runUntil("Save is not enabled with the first name \"Eino\"") { Unit.takeIf { enabled("Save") } }
        tapText(here(), "Save"); settle()

        val users = backend.routes.filterIsInstance<UserRoutes>().single()
        runUntil("the backend still holds ${users.user()}") { Unit.takeIf { users.user()?.givenName == "Eino" } }
        assertEquals("Virtanen", users.user()!!.familyName)
        waitHere("Eino Virtanen")
        assertTrue("Save" !in shownHere())
    }
}
