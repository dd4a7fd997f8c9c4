/*
 * Robolectric tests of the booking screen, driven by helpers inherited from SignedInBookingTest.
 * Each test starts or opens the screen, taps shown text, and then waits with waitFor or runUntil,
 * which poll until the expected text or value appears. The map is reached through the
 * ConsumerMapView found in the window, whose markers and drags the tests read and drive. Outgoing
 * intents for About, dialling and the browser are read from the application's shadow after a tap,
 * with the dialler and browser installed before the screen opens.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView
import devicelocation.DeviceLocation
import fi.taksitampere.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInBookingTest
import testsupport.find
import testsupport.installBrowser
import testsupport.installDialer

/** The booking screen as a signed-in start opens it: the pickup sheet over the map, and the side menu (About, Share my location). */
@RunWith(RobolectricTestRunner::class)
class BookingActivityTest : SignedInBookingTest() {
    /**
     * Looks up the ConsumerMapView anywhere in the screen's view tree; the cast fails if no map
     * view is found, so call it only once the screen is open.
     */
    private fun map() = (find(screen.window.decorView) { it is ConsumerMapView } as ConsumerMapView).standInMap()

    @Test
    fun thePickupSheetShowsTheAddressOfThePositionAndTheMapTheDriversNearby() {
        startBookingScreen()

        // Waits until the pickup sheet shows the address of the starting coordinates, LATITUDE and
        // LONGITUDE.
        waitFor(addressAt(LATITUDE, LONGITUDE))
        // takeIf turns an empty marker list into null, so runUntil keeps polling until at least
        // one driver is drawn and then returns that list.
        val drivers = runUntil("no drivers on the map") { map().standInMarkers().takeIf { it.isNotEmpty() } }
        drivers.forEach { driver ->
            val metres = FloatArray(1)
            // distanceBetween writes the distance in metres into element 0 of the array: a driver
            // 2,500 m away passes, and one 3,000 m or more away fails.
            android.location.Location.distanceBetween(LATITUDE, LONGITUDE, driver.position.latitude, driver.position.longitude, metres)
            assertTrue("a driver ${metres[0]} m away", metres[0] < 3_000)
        }
    }

    @Test
    fun theBookingScreenRecreatedAsOnARotationShowsThePickupSheetAgain() {
        openBookingScreen()

        // Recreating the last opened activity behaves like a rotation; screen is reassigned so
        // that later helpers read the new instance, not the destroyed one.
        screen = opened.last().recreate().get() as BookingActivity

        waitFor(addressAt(LATITUDE, LONGITUDE))
    }

    @Test
    fun movingTheMapShowsTheAddressOfTheNewPosition() {
        openBookingScreen()

        // The drag call reports whether the map moved; asserting it fails at once instead of
        // waiting for an address that would never come.
        assertTrue(map().standInDragTo(LatLng(61.5012, 23.7702)))

        waitFor(addressAt(61.5012, 23.7702))
    }

    @Test
    fun theMenuShowsThePassengerAndItsAboutItemOpensAbout() {
        openBookingScreen()

        tap("Menu")
        waitFor("Aino Virtanen")
        tap("About")

        assertEquals("com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity",
            shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun theMenuCallsTheTaxiCompanyAndOpensTheDriverJobPage() {
        installDialer(app)
        installBrowser(app)
        openBookingScreen()

        tap("Menu")
        tap("Call the taxi company")
        // Each read of nextStartedActivity takes the next started intent, so any intent that is
        // not a dial intent is dropped until the dial arrives.
        val dial = runUntil("nothing was dialled") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL } }
        assertEquals("tel:" + app.getString(R.string.support_phone_number), dial.dataString)

        tap("Menu")
        tap("Drive with us")
        val page = runUntil("the driver job page did not open") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        // The opened page has to be exactly the driver job URL held in the backend's current
        // settings.
        assertEquals(backend.configuration.settings().driverJobApplicationUrl, page.dataString)
    }

    @Test
    fun afterDontShareInTheMenusShareMyLocationABookedRideNoLongerAsks() {
        openBookingScreen()
        tap("Menu")
        tap("Share my location")
        waitFor("Share your location with the driver?")
        tap("Don't share")
        // Unit.takeIf gives a non-null value only once "Don't share" has left the screen, which
        // ends the wait.
        runUntil("the sheet stays: ${shown()}") { Unit.takeIf { "Don't share" !in shown() } }
        @Suppress("DEPRECATION") screen.onBackPressed() // closes the menu

        pickAddress("Destination address", DESTINATION)
        waitFor("Book ride")
        book()
        // The assigning screen goes straight to the search; asked, it would show the sharing prompt first.
        waitFor("Searching for a driver")
        // Two extra settle passes give the assigning screen time to show the prompt if it were
        // going to, so the check below is not made too early.
        repeat(2) { settle() }
        assertTrue(shown().toString(), "Share your location with the driver?" !in shown())
    }

    @Test
    fun withLocationOffThePickupSheetAsksForIt() {
        // The property is set before the screen starts, so the pickup sheet comes up with location
        // off.
        System.setProperty(DeviceLocation.SETTING, "off")

        startBookingScreen()

        waitFor("Location unavailable")
    }
}
