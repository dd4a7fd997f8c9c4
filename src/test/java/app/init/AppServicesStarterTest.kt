/*
 * Starts the app onto the booking screen and checks what each start-up service ended up as,
 * through the application's services holder. The analytics events are cleared and an immediate
 * store update is offered before the booking screen opens, so both are in place for that start-up.
 * Crash reporting, Sentry, Datadog, the push Firebase instance and the ride tracking channel are
 * checked at once. The remote settings country and the update check arrive later, so they are
 * polled until they are set.
 */
package app.init

import android.app.NotificationManager
import android.content.Context
import app.result.Result
import app.result.UiState
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import com.belronex.passengerapp.PassengerAppApplication
import com.datadog.android.Datadog
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import io.sentry.Sentry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SignedInBookingTest

/** The services the app starts with: push's Firebase instance and channel, Sentry with no DSN, Datadog with no client token, analytics, remote settings, the update check. */
@RunWith(RobolectricTestRunner::class)
class AppServicesStarterTest : SignedInBookingTest() {

    @Test
    fun theAppStartsItsServices() {
        val services = (app as PassengerAppApplication).services
        // Cleared first, so that the final non-empty check counts only events logged by this
        // start-up.
        FirebaseAnalytics.getInstance(app).events.clear()
        // The store has an update out (Play's FakeAppUpdateManager stands for it under Robolectric).
        (services.updateManager as FakeAppUpdateManager).setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        // Opened only after the fake update is set, so the start-up update check finds it.
        openBookingScreen()

        assertEquals(UiState.UiIdle, services.crashReporting)
        assertFalse("Sentry has no DSN here, so it stays off", Sentry.isEnabled())
        assertEquals("Datadog is not initialized, client token was missing.", (services.datadog as UiState.UiError).error?.message)
        assertFalse("Datadog has no client token here, so no SDK core is set up", Datadog.isInitialized())
        assertNotNull(FirebaseApp.getInstance(AppServicesStarter.PUSH_FIREBASE_APP))
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notifications.getNotificationChannel("RIDE_TRACKING_NOTIFICATION_CHANNEL_ID"))
        // runUntil polls until its block gives a non-null value, failing with the message if none
        // comes.
        val country = runUntil("the remote settings were not read") { services.remoteSettingsCountry }
        assertEquals("FI", country)
        val update = runUntil("the store was not asked for an update") { services.updateCheck }
        // The immediate update on offer is expected back as a required update.
        assertEquals(Result.ResultSuccess(ApplicationUpdateInfo(isUpdateRequired = true)), update)
        val events = FirebaseAnalytics.getInstance(app).events
        assertTrue("no analytics event was logged: $events", events.isNotEmpty())
    }
}
