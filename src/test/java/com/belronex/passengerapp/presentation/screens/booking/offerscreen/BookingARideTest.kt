package com.belronex.passengerapp.presentation.screens.booking.offerscreen

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import app.auth2.DomainTokens
import app.di4.SingletonComponent
import backend.BookingRoutes
import backend.GeocoderRoutes
import backend.PassengerBackendStandIn
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import dagger.hilt.internal.GeneratedComponentManager
import devicelocation.DeviceLocation
import java.net.URI
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import stripe.StripeStandIn
import testsupport.installBrowser
import testsupport.runMainLooperFor
import testsupport.runMainLooperUntil
import testsupport.tapText
import testsupport.texts
import testsupport.typeText
import testsupport.windowRoots

/** Booking a ride from the booking screen: destination search, the offer screen, its options, the booking. */
@RunWith(RobolectricTestRunner::class)
class BookingARideTest {
    private val stripe = StripeStandIn()
    private val backend = PassengerBackendStandIn(stripe = stripe)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var screen: BookingActivity
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun startSignedIn() {
        stripe.start()
        backend.start()
        System.setProperty("passenger.api.baseUrl", backend.baseUrl)
        System.setProperty(DeviceLocation.SETTING, "$LATITUDE,$LONGITUDE")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ((app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponent)
            .loginTokenStoreProvider.get().saveTokens(DomainTokens("access", "refresh", "id"))
    }

    @After
    fun stopBackend() {
        // Closed, and the work they leave on the main looper done: Robolectric drops what is left, and a
        // frame that Compose waits for would then never come in the next test.
        opened.asReversed().forEach { it.pause().stop().destroy() }
        repeat(20) { runMainLooperFor(Duration.ofMillis(100)) }
        backend.stop()
        stripe.stop()
        System.clearProperty("passenger.api.baseUrl")
        System.clearProperty(DeviceLocation.SETTING)
    }

    private fun <T : Any> runUntil(what: String, done: () -> T?): T = runMainLooperUntil(what, Duration.ofSeconds(20), done)

    private fun roots() = windowRoots(screen.window.decorView)

    private fun shown(): List<String> = roots().flatMap { texts(it) }

    private fun waitFor(text: String) = runUntil("\"$text\" not shown; the screen shows ${shown()}") { text.takeIf { it in shown() } }

    /** Lets the app and the stand-ins run on for a second, as a user looks at the screen before the next step. */
    private fun settle() {
        val until = System.currentTimeMillis() + 1000
        runUntil("") { Unit.takeIf { System.currentTimeMillis() > until } }
    }

    private fun tap(text: String) {
        tapText(roots(), text)
        settle()
    }

    private fun type(label: String, value: String) {
        typeText(roots(), label, value)
        settle()
    }

    private fun bookings() = backend.routes.filterIsInstance<BookingRoutes>().single()

    /** Opens the booking screen from the launcher and types [text] into the destination field. */
    private fun searchDestination(text: String) {
        // Not made visible: the launcher's splash screen holds drawing until the next screen covers it.
        opened += Robolectric.buildActivity(LauncherActivity::class.java).create().start().resume()
        val next = runUntil("the launcher opened no screen") { shadowOf(app).nextStartedActivity }
        screen = Robolectric.buildActivity(BookingActivity::class.java, next).setup().also { opened += it }.get()
        // The pickup first: the device's position, as the backend's reverse geocoder names it.
        waitFor(backend.routes.filterIsInstance<GeocoderRoutes>().single().resolve(LATITUDE, LONGITUDE).first().description)
        tap("Destination address")
        type("Destination address", text)
    }

    /** Picks [destination] from the suggestions for its street. */
    private fun pickDestination(destination: String) {
        searchDestination(destination.substringBefore(','))
        waitFor(destination)
        settle()
        tap(destination)
    }

    private fun openOffersTo(destination: String) {
        pickDestination(destination)
        waitFor("Book ride")
    }

    /** The fare the offer screen shows, once it has one ("–" until then). */
    private fun fare() = runUntil("no fare shown: ${shown()}") { shown().firstOrNull { it.startsWith("€") } }

    private fun book(): BookingRoutes.BookingRecord {
        tap("Book ride")
        return runUntil("no booking was confirmed at the backend") { bookings().activeBookings().singleOrNull() }
    }

    @Test
    fun aDestinationFromTheSuggestionsShowsTheOfferAndBookingItConfirmsTheRide() {
        openOffersTo(DESTINATION)

        waitFor("Visa •••• 4242")
        fare()
        assertTrue(shown().toString(), "Taxi" in shown())
        val booking = book()
        assertTrue(booking.destination.toString(), booking.destination?.address.orEmpty().startsWith("Hämeenkatu 12"))
        // Ride tracking is the next job: the hand-on to it is logged as not built yet.
        runUntil("no hand-on to ride tracking") {
            ShadowLog.getLogs().firstOrNull { it.type >= Log.WARN && "ride_tracking" in it.msg && "isn't built" in it.msg }
        }
    }

    @Test
    fun aCardWhoseBankAsksFor3DSecureIsAuthorisedOnTheBanksPageBeforeTheRideIsConfirmed() {
        openOffersTo(DESTINATION)
        tap("Visa •••• 4242")
        // The list's rows are laid out as its window is drawn.
        roots().forEach { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
        tap("Visa •••• 3155")
        waitFor("Visa •••• 3155")
        installBrowser(app)
        tap("Book ride")

        // Stripe's launcher opens the bank's page in the browser (through a chooser) and waits for the return.
        val launch = runUntil("Stripe opened nothing") { shadowOf(screen).nextStartedActivityForResult }
        // Paused while Robolectric runs the launcher's lifecycle to its end: the booking screen's spinner under it would
        // otherwise post frame after frame at one instant.
        ShadowChoreographer.setPaused(true)
        val booking = opened.last().pause()
        val launcher = Robolectric.buildActivity(Class.forName(launch.intent.component!!.className) as Class<out Activity>, launch.intent)
            .setup().also { opened += it }
        val chooser = runUntil("no browser page opened") { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val page = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data!!
        assertTrue(page.toString(), stripe.isAuthenticationPage(URI(page.toString())))
        stripe.approve(URI(page.toString()))
        // Back from the browser, the launcher hands Stripe's result to the booking screen.
        shadowOf(launcher.get()).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        runUntil("Stripe's launcher did not close") { launcher.get().takeIf { it.isFinishing } }
        launcher.pause().stop().destroy()
        opened -= launcher
        ShadowChoreographer.setPaused(false)
        shadowOf(screen).receiveResult(launch.intent, shadowOf(launcher.get()).resultCode, shadowOf(launcher.get()).resultIntent)
        booking.resume()

        waitFor("Payment authorized")
        runUntil("no booking was confirmed at the backend") { bookings().activeBookings().singleOrNull() }
    }

    @Test
    fun notesToTheDriverGoWithTheBooking() {
        openOffersTo(DESTINATION)

        tap("Notes to driver")
        waitFor("Notes to the driver")
        type("E.g. the entrance, a gate code or what the driver should know", "Gate code 1234")
        tap("Save")
        waitFor("Book ride")

        assertEquals("Gate code 1234", book().notes)
    }

    @Test
    fun anotherVehicleChosenFromTheListIsTheOneBooked() {
        openOffersTo(DESTINATION)

        tap("Taxi")
        waitFor("Choose a vehicle")
        tap("Taxi XL")
        tap("Confirm vehicle")
        waitFor("Book ride")

        assertEquals("Taxi XL", book().offer?.name)
    }

    @Test
    fun aPromoCodeTakesItsDiscountOffTheFareAndAnUnknownOneIsRefused() {
        openOffersTo(DESTINATION)
        val fare = fare()

        tap("Promo code")
        waitFor("Enter promo code")
        type("Enter promo code", "BOGUS")
        tap("Add")
        waitFor("Invalid promo code")
        tap("OK")
        type("Enter promo code", "spring15")
        tap("Add")
        waitFor("15% off (SPRING15)")
        tap("Use")

        // 15 % off, as the backend computes the fare with the coupon.
        val discounted = "€%.2f".format(java.util.Locale.ROOT, fare.removePrefix("€").toDouble() * 0.85)
        waitFor(discounted)
    }

    @Test
    fun aDestinationOutsideTheServedAreaShowsNoCoverageAndBooksNothing() {
        pickDestination(OUTSIDE)

        waitFor("Outside service area")
        tap("OK")
        // Back on the pickup sheet, with nothing booked.
        runUntil("the offer screen stays: ${shown()}") { Unit.takeIf { "Book ride" !in shown() && "Destination address" in shown() } }
        assertTrue(bookings().allBookings().isEmpty())
    }

    @Test
    fun aSearchThatFindsNothingSaysSo() {
        searchDestination("Xyzzy")

        waitFor("No addresses found")
    }

    private companion object {
        const val DESTINATION = "Hämeenkatu 12, 33100 Tampere"
        const val OUTSIDE = "Kurun Rantatie 4, 34300 Kuru"
        const val LATITUDE = 61.4980
        const val LONGITUDE = 23.7610
    }
}
