package com.belronex.passengerapp.presentation.screens.launcher

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.booking.ContentAction
import backend.PassengerBackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    private val backend = PassengerBackendStandIn()

    @Before
    fun startBackend() {
        backend.start()
        System.setProperty("passenger.api.baseUrl", backend.baseUrl)
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("passenger.api.baseUrl")
    }

    /** Runs the launcher until its start-up opens the next screen. */
    private fun launch(): Pair<LauncherActivity, Intent> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return launcher to it }
            Thread.sleep(20)
        }
        throw AssertionError("the launcher opened no screen")
    }

    @Test
    fun withoutSessionTheStartUpChecksTheVersionAndOpensSignIn() {
        val (launcher, next) = launch()

        assertEquals(LOGIN, next.component?.className)
        assertEquals(null, next.extras?.getParcelable<ContentAction>("EXTRA_NAVIGATION_PARAMS"))
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun aDeprecatedVersionOpensSignInWithTheDeprecationNotice() {
        backend.markDeprecated("4.7.5", storeUrl = "https://store.example/app")

        val (_, next) = launch()

        assertEquals(LOGIN, next.component?.className)
        assertEquals(
            ContentAction.DeprecationNotice("https://store.example/app"),
            next.extras?.getParcelable<ContentAction>("EXTRA_NAVIGATION_PARAMS"),
        )
    }

    @Test
    fun anUnreachableBackendDoesNotHoldTheStartUp() {
        backend.stop()

        val (launcher, next) = launch()

        assertEquals(LOGIN, next.component?.className)
        assertTrue(launcher.isFinishing)
    }

    private companion object {
        const val LOGIN = "com.belronex.passengerapp.presentation.screens.login.LoginActivity"
    }
}
