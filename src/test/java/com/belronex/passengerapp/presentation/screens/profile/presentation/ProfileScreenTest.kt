package com.belronex.passengerapp.presentation.screens.profile.presentation

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import testsupport.SignedInBookingTest
import testsupport.allNodes
import testsupport.composeRoots
import testsupport.matches
import testsupport.texts
import testsupport.windowRoots

/** The profile, opened from the side menu's header: what the profile's tests share. */
abstract class ProfileScreenTest : SignedInBookingTest() {

    protected lateinit var profile: Activity

    protected fun here() = windowRoots(profile.window.decorView, setOf(screen.window.decorView))
    protected fun shownHere() = here().flatMap { texts(it) }

    /** Draws the profile's window, as the device does each frame (Compose lays out and recomposes then). */
    protected fun drawn() {
        val decor = profile.window.decorView
        runCatching { decor.draw(Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
    }

    protected fun waitHere(text: String) =
        runUntil("\"$text\" not shown; the profile shows ${shownHere()}") { drawn(); text.takeIf { it in shownHere() } }

    /** The Compose button showing [text] in [roots], if one shows. */
    protected fun button(text: String, roots: List<View> = here()): SemanticsNode? =
        roots.flatMap { composeRoots(it) }.firstNotNullOfOrNull { root ->
            allNodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    allNodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.matches(text) } == true }
            }
        }

    /** Whether the Compose button showing [text] takes taps. */
    protected fun enabled(text: String): Boolean =
        SemanticsProperties.Disabled !in (button(text) ?: error("no button \"$text\": ${shownHere()}")).config

    /** From the booking screen: Menu, then the header (the passenger's name) opens the profile. */
    protected fun openProfile() {
        openBookingScreen()
        profile = openFromMenu("Aino Virtanen")
        assertEquals(ProfileActivity::class.java, profile.javaClass)
        waitHere("aino.virtanen@example.com")
    }
}
