package com.belronex.passengerapp.presentation.screens.booking.elnovia

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInBookingTest
import testsupport.installDialer

/** Following a booked ride: waiting for a driver, the driver on the way, after the ride. */
@RunWith(RobolectricTestRunner::class)
class RideTrackingTest : SignedInBookingTest() {
    private fun bookARide() {
        openOffersTo(DESTINATION)
        waitFor("Visa •••• 4242")
        book()
        waitFor("Cancel ride")
    }

    /** The dispatch's next [step] at the backend stand-in, as the ride's screens poll it. */
    private fun advance(step: String) {
        val done = bookings().advanceRide(step)
        assertTrue(done, " is " in done)
    }

    @Test
    fun aBookedRideShowsItsDriverOnTheWayAndWhenTheDriverHasArrived() {
        bookARide()

        advance("assigned")
        val booking = bookings().activeBookings().single()
        waitFor(booking.driver!!.name)
        waitFor(booking.vehicle!!.plate)
        assertTrue(shown().toString(), shown().any { it.startsWith("Your driver arrives in") })
        advance("arrived")
        waitFor("Your driver has arrived")
    }

    @Test
    fun callingTheDriverDialsTheDriversNumber() {
        installDialer(app)
        bookARide()
        advance("assigned")
        waitFor("Call")

        tap("Call")
        tap("Call the driver")
        val dial = runUntil("nothing was dialled") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL } }
        assertEquals("tel:" + bookings().activeBookings().single().driver!!.phoneNumber, dial.dataString)
    }
}
