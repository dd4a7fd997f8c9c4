/*
 * Robolectric tests of where the launcher's start-up goes, run against a local backend whose
 * address reaches the app through the passenger.api.baseUrl system property. Each test runs the
 * launcher until it starts the next activity. It then checks the target screen, any ContentAction
 * under EXTRA_NAVIGATION_PARAMS, and that the launcher is finishing. The backend is started and
 * the property set before each test, and both are undone after it.
 */
package com.belronex.passengerapp.presentation.screens.launcher

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.appcompat.app.AlertDialog
import app.auth2.DomainTokens
import app.booking.ContentAction
import app.di4.SingletonComponent
import com.belronex.passengerapp.presentation.screens.login.LoginActivity
import java.time.Duration
import backend.PassengerBackendStandIn
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.runMainLooperUntil

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own backend.
     */
    private val backend = PassengerBackendStandIn()

    @Before
    fun startBackend() {
        backend.start()
        // Set before any activity is built, so that the app's requests go to this backend's
        // address.
        System.setProperty("passenger.api.baseUrl", backend.baseUrl)
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("passenger.api.baseUrl")
    }

    /**
     * Polls done for up to ten seconds while running the main looper, and returns its first
     * non-null value.
     */
    private fun <T : Any> runUntil(what: String, done: () -> T?): T = runMainLooperUntil(what, Duration.ofSeconds(10), done)

    /** Runs the launcher until its start-up opens the next screen. */
    private fun launch(): Pair<LauncherActivity, Intent> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // nextStartedActivity stays null until the start-up has chosen and started a screen;
        // runUntil keeps the looper running until then.
        return launcher to runUntil("the launcher opened no screen") { app.nextStartedActivity }
    }

    @Test
    fun withoutSessionTheStartUpChecksTheVersionAndOpensSignIn() {
        val (launcher, next) = launch()

        assertEquals(LOGIN, next.component?.className)
        // With no session and no notice, the sign-in intent carries no navigation action.
        assertEquals(null, next.extras?.getParcelable<ContentAction>("EXTRA_NAVIGATION_PARAMS"))
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun aDeprecatedVersionOpensSignInWithTheDeprecationNotice() {
        // Marking version 4.7.5 as deprecated with a store URL makes the start-up pass a
        // DeprecationNotice carrying that URL to sign-in.
        backend.markDeprecated("4.7.5", storeUrl = "https://store.example/app")

        val (_, next) = launch()

        assertEquals(LOGIN, next.component?.className)
        assertEquals(
            ContentAction.DeprecationNotice("https://store.example/app"),
            next.extras?.getParcelable<ContentAction>("EXTRA_NAVIGATION_PARAMS"),
        )

        // Sign-in shows the notice; its button leaves for the store page.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        // The cast yields null while no dialog has been shown, so runUntil waits for the notice.
        val notice = runUntil("no deprecation notice") { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals("Update required", notice.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val store = runUntil("the store did not open") {
            // The store intent is looked for on the application first and then on the sign-in
            // activity, so a start from either context is found.
            app.nextStartedActivity ?: shadowOf(login).nextStartedActivity
        }
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://store.example/app", store.dataString)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aSignedInStartOpensTheBookingScreen() {
        ((ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent()
            as SingletonComponent).loginTokenStoreProvider.get().saveTokens(DomainTokens("access", "refresh", "id"))

        // Tokens saved beforehand in the token store of the Hilt singleton component give the
        // start-up a session, so it routes to booking.
        val (launcher, next) = launch()

        assertEquals(BOOKING, next.component?.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun anUnreachableBackendDoesNotHoldTheStartUp() {
        // Stopping the backend first makes the start-up's requests fail; the launcher must still
        // open sign-in.
        backend.stop()

        val (launcher, next) = launch()

        assertEquals(LOGIN, next.component?.className)
        assertTrue(launcher.isFinishing)
    }

    private companion object {
        const val LOGIN = "com.belronex.passengerapp.presentation.screens.login.LoginActivity"
        const val BOOKING = "com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity"
    }
}
