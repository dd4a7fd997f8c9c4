package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.Manifest
import android.app.Application
import android.os.Looper
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import app.auth2.DomainTokens
import app.di4.SingletonComponent
import backend.GeocoderRoutes
import backend.PassengerBackendStandIn
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView
import dagger.hilt.internal.GeneratedComponentManager
import devicelocation.DeviceLocation
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.find
import testsupport.runMainLooperUntil
import testsupport.tapText
import testsupport.texts

/** The booking screen as a signed-in start opens it: the pickup sheet over the map, and the side menu. */
@RunWith(RobolectricTestRunner::class)
class BookingActivityTest {
    private val backend = PassengerBackendStandIn()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var screen: BookingActivity

    @Before
    fun startSignedIn() {
        backend.start()
        System.setProperty("passenger.api.baseUrl", backend.baseUrl)
        System.setProperty(DeviceLocation.SETTING, "$LATITUDE,$LONGITUDE")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ((app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponent)
            .loginTokenStoreProvider.get().saveTokens(DomainTokens("access", "refresh", "id"))
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("passenger.api.baseUrl")
        System.clearProperty(DeviceLocation.SETTING)
    }

    /** Starts the app from its launcher and opens the screen it hands on to. */
    private fun open() {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val next = runUntil("the launcher opened no screen") { shadowOf(app).nextStartedActivity }
        screen = Robolectric.buildActivity(BookingActivity::class.java, next).setup().get()
    }

    private fun <T : Any> runUntil(what: String, done: () -> T?): T = runMainLooperUntil(what, Duration.ofSeconds(15), done)

    private fun shown(): List<String> = texts(screen.window.decorView)

    private fun waitFor(text: String) = runUntil("\"$text\" not shown; the screen shows ${shown()}") { text.takeIf { it in shown() } }

    private fun addressAt(latitude: Double, longitude: Double) =
        backend.routes.filterIsInstance<GeocoderRoutes>().single().resolve(latitude, longitude).first().description

    private fun map() = (find(screen.window.decorView) { it is ConsumerMapView } as ConsumerMapView).standInMap()

    @Test
    fun thePickupSheetShowsTheAddressOfThePositionAndTheMapTheDriversNearby() {
        open()

        waitFor(addressAt(LATITUDE, LONGITUDE))
        val drivers = runUntil("no drivers on the map") { map().standInMarkers().takeIf { it.isNotEmpty() } }
        drivers.forEach { driver ->
            val metres = FloatArray(1)
            android.location.Location.distanceBetween(LATITUDE, LONGITUDE, driver.position.latitude, driver.position.longitude, metres)
            assertTrue("a driver ${metres[0]} m away", metres[0] < 3_000)
        }
    }

    @Test
    fun movingTheMapShowsTheAddressOfTheNewPosition() {
        open()
        waitFor(addressAt(LATITUDE, LONGITUDE))

        assertTrue(map().standInDragTo(LatLng(61.5012, 23.7702)))

        waitFor(addressAt(61.5012, 23.7702))
    }

    @Test
    fun theMenuShowsThePassengerAndItsAboutItemOpensAbout() {
        open()
        waitFor(addressAt(LATITUDE, LONGITUDE))

        tapText(listOf(screen.window.decorView), "Menu")
        waitFor("Aino Virtanen")
        tapText(listOf(screen.window.decorView), "About")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity",
            shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun withLocationOffThePickupSheetAsksForIt() {
        System.setProperty(DeviceLocation.SETTING, "off")

        open()

        waitFor("Location unavailable")
    }

    private companion object {
        const val LATITUDE = 61.4980
        const val LONGITUDE = 23.7610
    }
}
