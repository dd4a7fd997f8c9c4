package com.belronex.passengerapp.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.init.AppServicesStarter
import backend.UserRoutes
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.messaging.RemoteMessage
import devicepush.DevicePushTokens
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInBookingTest

/** Push messages: a message handed to the app's messaging service shows its notification; a new token reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class PassengerAppMessagingServiceTest : SignedInBookingTest() {

    @Test
    fun aMessageShowsItsNotificationAndANewTokenReachesTheBackend() {
        openBookingScreen()
        val service = Robolectric.buildService(PassengerAppMessagingService::class.java).create().get()

        service.onMessageReceived(
            RemoteMessage.Builder("passenger").setCollapseKey("booking-1")
                .addData("message", "Your taxi is on its way").addData("bookingChannelId", "b-1").build(),
        )
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        val shown = notifications.single()
        assertEquals("Your taxi is on its way", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("RIDE_TRACKING_NOTIFICATION_CHANNEL_ID", shown.channelId)

        // The device's instance-ID service issues a new token; FirebaseMessaging hands it to the service on its
        // own worker thread (the service blocks on the registration there).
        val tokens = FirebaseApp.getInstance(AppServicesStarter.PUSH_FIREBASE_APP)
            .get(FirebaseInstanceIdInternal::class.java) as DevicePushTokens
        val token = tokens.issue()
        thread { service.onNewToken(token) }
        val users = backend.routes.filterIsInstance<UserRoutes>().single()
        val device = runUntil("the token never reached the backend") { users.devices().singleOrNull() }
        assertEquals(token, device.deviceToken)
        assertNotNull(device.installationId)
    }
}
