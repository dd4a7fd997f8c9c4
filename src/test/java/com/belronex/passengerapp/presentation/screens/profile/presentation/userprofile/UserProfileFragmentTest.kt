/*
 * Drives the profile's Log out and Delete account buttons through their confirm dialogs, then
 * checks that sign-in opens and that either no LOGIN_ keys remain in the app's prefs or the
 * backend holds no user. confirm handles a platform or AppCompat alert dialog through its positive
 * button, and otherwise a Compose dialog through its clickable semantics node. signInOpened drains
 * the started-activity queues until a LoginActivity start turns up.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile

import android.content.Context
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import backend.UserRoutes
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.tapText

/** The profile, opened from the side menu's header: log out, and delete the account, each confirmed in its dialog. */
@RunWith(RobolectricTestRunner::class)
class UserProfileFragmentTest : ProfileScreenTest() {

    /** Taps the button [text] of the dialog on top (its title may read the same). */
    private fun confirm(text: String) {
        // The latest dialog may already be dismissed; only one still showing counts.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val button = (dialog as? android.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?: (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
        // For a View dialog, its positive button must read [text]; the Compose search below is
        // then skipped.
        if (button != null) {
            assertEquals(text, button.text.toString())
            button.performClick()
            settle()
            return
        }
        // The first root is dropped and the rest are searched last to first, so a dialog's button
        // is met before a profile button with the same text.
        runUntil("no dialog button \"$text\": ${shownHere()}") { button(text, here().drop(1).asReversed()) }
            .config[SemanticsActions.OnClick].action?.invoke()
        settle()
    }

    private fun signInOpened() = runUntil("sign-in did not open") {
        // Pulls starts from the app's queue, then the profile's, skipping any that are not
        // sign-in; when both are empty the sequence ends and runUntil tries again.
        generateSequence { shadowOf(app).nextStartedActivity ?: shadowOf(profile).nextStartedActivity }
            .firstOrNull { it.component?.className?.endsWith("LoginActivity") == true }
    }

    /**
     * Session tokens are the keys in this prefs file that start with LOGIN_; after log-out none
     * may be left.
     */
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
