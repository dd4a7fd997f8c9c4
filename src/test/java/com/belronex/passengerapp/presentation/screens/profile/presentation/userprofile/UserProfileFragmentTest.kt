package com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.UserRoutes
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.SignedInBookingTest
import testsupport.allNodes
import testsupport.composeRoots
import testsupport.matches
import testsupport.tapText
import testsupport.texts
import testsupport.windowRoots

/** The profile, opened from the side menu's header: log out, and delete the account, each confirmed in its dialog. */
@RunWith(RobolectricTestRunner::class)
class UserProfileFragmentTest : SignedInBookingTest() {

    private lateinit var profile: Activity

    private fun here() = windowRoots(profile.window.decorView, setOf(screen.window.decorView))
    private fun shownHere() = here().flatMap { texts(it) }

    /** Waits (drawing the profile's frames, as Compose needs) until [text] shows. */
    private fun waitHere(text: String) {
        val decor = profile.window.decorView
        val frame = Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        runUntil("\"$text\" not shown; the profile shows ${shownHere()}") { runCatching { decor.draw(frame) }; text.takeIf { it in shownHere() } }
    }

    /** Taps the button [text] of the dialog on top (its title may read the same). */
    private fun confirm(text: String) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val button = (dialog as? android.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?: (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
        if (button != null) {
            assertEquals(text, button.text.toString())
            button.performClick()
            settle()
            return
        }
        runUntil("no dialog button \"$text\": ${shownHere()}") {
            here().drop(1).asReversed().flatMap { composeRoots(it) }.firstNotNullOfOrNull { root ->
                allNodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                        allNodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.matches(text) } == true }
                }
            }
        }.config[SemanticsActions.OnClick].action?.invoke()
        settle()
    }

    private fun openProfile() {
        openBookingScreen()
        tap("Menu")
        tap("Aino Virtanen")
        val started = runUntil("the menu's header opened nothing") { shadowOf(app).nextStartedActivity }
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        profile = Robolectric.buildActivity(ProfileActivity::class.java, started).setup().also { opened += it }.get()
        waitHere("aino.virtanen@example.com")
    }

    private fun signInOpened() = runUntil("sign-in did not open") {
        generateSequence { shadowOf(app).nextStartedActivity ?: shadowOf(profile).nextStartedActivity }
            .firstOrNull { it.component?.className?.endsWith("LoginActivity") == true }
    }

    private fun storedTokens() = app.getSharedPreferences(app.packageName + ".prefs", Context.MODE_PRIVATE)
        .all.keys.filter { it.startsWith("LOGIN_") }

    @Test
    fun logOutClearsTheSessionAndOpensSignIn() {
        openProfile()
        tapText(here(), "Log out")
        settle()
        confirm("Log out")
        signInOpened()
        assertEquals(emptyList<String>(), storedTokens())
    }

    @Test
    fun deletingTheAccountRemovesItAtTheBackendAndOpensSignIn() {
        openProfile()
        tapText(here(), "Delete account")
        settle()
        confirm("Delete")
        signInOpened()
        assertNull(backend.routes.filterIsInstance<UserRoutes>().single().user())
    }
}
