package com.belronex.passengerapp.presentation.screens.profile.presentation.username

import backend.UserRoutes
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.tapText
import testsupport.typeText

/** The profile's name screen, opened from the profile (menu header -> the Name cell): a new first name is saved at the backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileNameTest : ProfileScreenTest() {

    private fun typeHere(label: String, value: String) { typeText(here(), label, value); settle(); drawn() }

    @Test
    fun aNewFirstNameIsSavedAtTheBackendAndShownOnTheProfile() {
        openProfile()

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
