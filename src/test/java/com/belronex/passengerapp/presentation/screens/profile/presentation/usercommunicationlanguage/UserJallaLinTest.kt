package com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage

import android.graphics.Bitmap
import android.graphics.Canvas
import backend.UserRoutes
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.matches
import testsupport.tapText

/** The profile's communication language (menu header -> profile -> Communication language): the choice is saved. */
@RunWith(RobolectricTestRunner::class)
class UserJallaLinTest : ProfileScreenTest() {

    /** Waits (drawing the profile's frames, as Compose needs) until all of [wanted] show and none of [gone] (any case). */
    private fun waitShown(vararg wanted: String, gone: List<String> = emptyList()) {
        val decor = profile.window.decorView
        val frame = Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        runUntil("${wanted.toList()} not shown (or $gone still shown); the profile shows ${shownHere()}") {
            runCatching { decor.draw(frame) }
            val now = shownHere()
            fun shows(text: String) = now.any { it.matches(text) }
            Unit.takeIf { wanted.all(::shows) && gone.none(::shows) }
        }
    }

    private fun tapHere(text: String): String = tapText(here(), text).also { settle() }

    @Test
    fun theChosenLanguageIsSavedAtTheBackendAndShownInTheProfile() {
        val users = backend.routes.filterIsInstance<UserRoutes>().single()
        openProfile()
        waitShown("Communication language", "English")

        tapHere("English") // the row's value: the cell's button
        // The supported languages, each in its own language (the first ones fit the small screen); the passenger's own
        // is chosen, so Save waits.
        waitShown("English", "Français", "Suomi", "Save")
        assertEquals("\"Save\" (disabled)", tapHere("Save"))
        tapHere("Suomi")
        tapHere("Save")

        runUntil("the stand-in's passenger kept ${users.user()?.jallaLin}") { users.user()?.jallaLin?.takeIf { it == "fi" } }
        // Back in the profile, which reads the passenger again.
        waitShown("Log out", "Suomi", gone = listOf("Français", "English"))
    }
}
