// The app started signed in, on the booking screen, with the backend and Stripe stand-ins: what the tests of
// booking a ride and of following it share.
package testsupport

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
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
import java.time.Duration
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stripe.StripeStandIn

/** Starts the app signed in and books rides the way a user does; closes what it opened after each test. */
abstract class SignedInBookingTest {
    protected val stripe = StripeStandIn()
    protected val backend = PassengerBackendStandIn(stripe = stripe)
    protected val app = ApplicationProvider.getApplicationContext<Application>()
    protected lateinit var screen: BookingActivity
    protected val opened = mutableListOf<ActivityController<*>>()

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

    protected fun <T : Any> runUntil(
        what: String,
        atEnd: () -> Any = { if (::screen.isInitialized) shown() else "no screen yet" },
        done: () -> T?,
    ): T = try {
        runMainLooperUntil(what, Duration.ofSeconds(40), done)
    } catch (timedOut: AssertionError) {
        // A message's texts were read when the wait began; [atEnd] tells what shows at its end.
        throw AssertionError("$what; at the end: ${atEnd()}", timedOut)
    }

    protected fun roots() = windowRoots(screen.window.decorView)

    protected fun shown(): List<String> = roots().flatMap { texts(it) }

    protected fun waitFor(text: String) = runUntil("\"$text\" not shown; the screen shows ${shown()}") { text.takeIf { it in shown() } }

    /** Lets the app and the stand-ins run on for a second, as a user looks at the screen before the next step. */
    protected fun settle() {
        val until = System.currentTimeMillis() + 1000
        runUntil("") { Unit.takeIf { System.currentTimeMillis() > until } }
    }

    /** Taps what shows [text] as a finger does (a field's value too; a field that takes no taps passes it on: see [tapText]). */
    protected fun tap(text: String) {
        tapText(roots(), text)
        settle()
    }

    protected fun type(label: String, value: String) {
        typeText(roots(), label, value)
        settle()
    }

    protected fun bookings() = backend.routes.filterIsInstance<BookingRoutes>().single()

    /** Taps the side menu's [item] on the booking screen and sets up the activity that it starts. */
    protected fun openFromMenu(item: String): Activity {
        tap("Menu")
        tap(item)
        val started = runUntil("the menu's $item opened nothing") { shadowOf(app).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<out Activity>, started)
            .setup().also { opened += it }.get()
    }

    /** Opens the booking screen from the launcher and types [text] into the destination field. */
    protected fun searchDestination(text: String) {
        openBookingScreen()
        tap("Destination address")
        type("Destination address", text)
    }

    /** Opens the booking screen from the launcher, once it shows the pickup. */
    protected fun openBookingScreen() {
        startBookingScreen()
        // The pickup first: the device's position, as the backend's reverse geocoder names it.
        waitFor(addressAt(LATITUDE, LONGITUDE))
    }

    /** The address that the backend's reverse geocoder gives for a position. */
    protected fun addressAt(latitude: Double, longitude: Double) =
        backend.routes.filterIsInstance<GeocoderRoutes>().single().resolve(latitude, longitude).first().description

    /** Starts the app from its launcher and sets up the booking screen that it hands on to. */
    protected fun startBookingScreen() {
        // Not made visible: the launcher's splash screen holds drawing until the next screen covers it.
        opened += Robolectric.buildActivity(LauncherActivity::class.java).create().start().resume()
        val next = runUntil("the launcher opened no screen") { shadowOf(app).nextStartedActivity }
        screen = Robolectric.buildActivity(BookingActivity::class.java, next).setup().also { opened += it }.get()
    }

    /** Opens the booking screen and picks [destination] from the suggestions for its street. */
    protected fun pickDestination(destination: String) {
        openBookingScreen()
        pickAddress("Destination address", destination)
    }

    /** Taps the address field [field], types [address]'s street into it and picks [address] from the suggestions. */
    protected fun pickAddress(field: String, address: String) {
        tap(field)
        type(field, address.substringBefore(','))
        waitFor(address)
        // The list may still change as the search's later answers come in; the user taps once it is still.
        repeat(3) { settle() }
        tap(address)
    }

    protected fun openOffersTo(destination: String) {
        pickDestination(destination)
        waitFor("Book ride")
    }

    /** The fare the offer screen shows, once it has one (loading dots until then). */
    protected fun fare() = runUntil("no fare shown: ${shown()}") { shown().firstOrNull { it.startsWith("€") } }

    protected fun book(): BookingRoutes.BookingRecord {
        tap("Book ride")
        return runUntil("no booking was confirmed at the backend") { bookings().activeBookings().singleOrNull() }
    }

    /** Books a ride to [DESTINATION] for [time], set in the pickup-time sheet's pickers; the prebooking the backend holds. */
    protected fun bookForLater(time: LocalDateTime): BookingRoutes.BookingRecord {
        openOffersTo(DESTINATION)
        waitFor("Visa •••• 4242")
        tap("Pickup time")
        tap("Date")
        answer<DatePickerDialog> { it.updateDate(time.year, time.monthValue - 1, time.dayOfMonth) }
        tap("Time")
        answer<TimePickerDialog> { it.updateTime(time.hour, time.minute) }
        tap("Confirm pickup time")
        waitFor("Book for later")
        tap("Book for later")
        waitFor("Pre-booked ride")
        return runUntil("no prebooking was confirmed at the backend") { bookings().allBookings().singleOrNull { it.status == "NEW" } }
    }

    /** Answers the date or time picker that shows with [set] and OK. */
    protected inline fun <reified D : AlertDialog> answer(noinline set: (D) -> Unit) = answerDialog(D::class.java, set)

    @PublishedApi
    internal fun <D : AlertDialog> answerDialog(type: Class<D>, set: (D) -> Unit) {
        val dialog = runUntil("no ${type.simpleName} shows") { ShadowDialog.getLatestDialog()?.takeIf { type.isInstance(it) && it.isShowing }?.let(type::cast) }
        set(dialog)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /** [pickupTime] as the passenger's local time; the pickers set the date, hour and minute (the seconds are the moment's the sheet opened at). */
    protected fun localMinutes(pickupTime: String): LocalDateTime =
        OffsetDateTime.parse(pickupTime).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().truncatedTo(ChronoUnit.MINUTES)


    protected companion object {
        const val DESTINATION = "Hämeenkatu 12, 33100 Tampere"
        const val LATITUDE = 61.4980
        const val LONGITUDE = 23.7610
    }
}
