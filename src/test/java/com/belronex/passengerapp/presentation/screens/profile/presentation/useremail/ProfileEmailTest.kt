package com.belronex.passengerapp.presentation.screens.profile.presentation.useremail

import backend.UserRoutes
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileScreenTest
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.tapText
import testsupport.typeText

/**
 * The profile's e-mail screen (menu header -> E-mail): a new address is saved at the backend and shown on the
 * profile; opened again, the address is not verified yet, and its verification e-mail is sent again.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEmailTest : ProfileScreenTest() {

    /** Taps the profile's E-mail cell (its value: the label sits above the cell). */
    private fun openEmailScreen(address: String) {
        tapText(here(), address); settle()
        waitHere("Save")
        repeat(3) { settle() }
        drawn()
    }

    @Test
    fun aNewAddressIsSavedAndItsVerificationEmailSentAgain() {
        openProfile()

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
