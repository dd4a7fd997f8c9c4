package com.belronex.passengerapp.presentation.screens.notificationpermissiondialog

import android.Manifest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInBookingTest

/** While a booked ride waits for its driver, the app asks to send notifications (Android 13+, not yet allowed). */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionPromptTest : SignedInBookingTest() {
    @Test
    fun aRideWaitingForItsDriverAsksForNotificationsAndAllowAsksTheSystem() {
        openOffersTo(DESTINATION)
        waitFor("Visa •••• 4242")
        book()
        waitFor("Share your location with the driver?")
        tap("Share my location")
        waitFor("Searching for a driver")

        waitFor("Know when your driver is coming")
        tap("Allow notifications")
        // The prompt closes and the system's own permission dialog is asked for.
        runUntil("the prompt stays: ${shown()}") { Unit.takeIf { "Know when your driver is coming" !in shown() } }
        val asked = shadowOf(screen).lastRequestedPermission
        assertTrue("asked: ${asked?.requestedPermissions?.toList()}",
            asked != null && Manifest.permission.POST_NOTIFICATIONS in asked.requestedPermissions)
        waitFor("Searching for a driver")
    }
}
