package com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import backend.UserRoutes
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInBookingTest
import testsupport.matches
import testsupport.tapText
import testsupport.texts
import testsupport.windowRoots

/** The profile's communication language (menu header -> profile -> Communication language): the choice is saved. */
@RunWith(RobolectricTestRunner::class)
class UserJallaLinTest : SignedInBookingTest() {

    private lateinit var profile: Activity

    private fun here() = windowRoots(profile.window.decorView, setOf(screen.window.decorView))
    private fun shownHere() = here().flatMap { texts(it) }

    /** Waits (drawing the profile's frames, as Compose needs) until all of [wanted] show and none of [gone] (any case). */
    private fun waitHere(vararg wanted: String, gone: List<String> = emptyList()) {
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
        openBookingScreen()
        tap("Menu")
        tap("Aino Virtanen")
        val started = runUntil("the menu's header opened nothing") { shadowOf(app).nextStartedActivity }
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        profile = Robolectric.buildActivity(ProfileActivity::class.java, started).setup().also { opened += it }.get()
        waitHere("Communication language", "English")

        tapHere("English") // the row's value: the cell's button
        // The supported languages, each in its own language (the first ones fit the small screen); the passenger's own
        // is chosen, so Save waits.
        waitHere("English", "Français", "Suomi", "Save")
        assertEquals("\"Save\" (disabled)", tapHere("Save"))
        tapHere("Suomi")
        tapHere("Save")

        runUntil("the stand-in's passenger kept ${users.user()?.jallaLin}") { users.user()?.jallaLin?.takeIf { it == "fi" } }
        // Back in the profile, which reads the passenger again.
        waitHere("Log out", "Suomi", gone = listOf("Français", "English"))
    }
}
