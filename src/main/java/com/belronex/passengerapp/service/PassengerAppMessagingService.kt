/*
 * Turns each incoming push message into a notification payload and hands it to the notification
 * sender. On a token refresh it runs a device update instead. Both fields are lateinit and must be
 * assigned before either callback runs, or the first access throws.
 */
package com.belronex.passengerapp.service

import android.annotation.SuppressLint
import com.google.firebase.messaging.RemoteMessage
import app.device.DeviceUpdater
import fi.taksitampere.mobile.R
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import messaging.BaseMessagingService
import notification.NotificationSender
import payload.NotificationPayload

class PassengerAppMessagingService : BaseMessagingService() {

    lateinit var updateDeviceUseCase: DeviceUpdater

    lateinit var sendNotificationUseCase: NotificationSender

    @SuppressLint("ResourceType")
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data

        val notificationId = message.collapseKey

        // Reads the color resource through getString, which is why the ResourceType lint check is
        // suppressed on this method.
        val color = getString(R.color.colorPrimary)
        // The payload exists only when the message has a collapse key. Without one, null is still
        // passed to sendNotification below. The expiration of 3600000 ms is one hour.
        val notification = notificationId?.let {
            NotificationPayload(
                id = notificationId,
                smallIcon = null,
                message = data["message"],
                data = data,
                accentColor = color,
                expiration = 3600000L,
                channelId = data["link"]
            )
        }
        sendNotificationUseCase.sendNotification(notification)
    }

    override fun onNewToken(token: String) {
        // runBlocking holds the calling thread until the update on the IO dispatcher returns. The
        // new token is not passed along.
        runBlocking(Dispatchers.IO) {
            updateDeviceUseCase.update()
        }
    }
}
