/*
 * Posts local notifications, registers their channel, clears them, and fetches the Firebase
 * messaging token. showNotification and createNotificationChannel share one channel id string, so
 * on Android 8 and later the channel must exist before posted notifications appear. getPushToken
 * suspends until FcmTokenListener resumes it from the token task's completion callback. The three
 * notifier methods return UiState.UiIdle and report no failure.
 */
package app.push

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.result.UiState
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import app.notification.NotificationPayload
import fi.taksitampere.mobile.R
import app.result.Result
import kotlin.coroutines.suspendCoroutine

class PushNotificationHandler(
    private val context: Application,
) : PushNotifier, FcmTokenProvider {
    /**
     * Lint's missing-permission check is suppressed for this method, which calls notify directly.
     */
    @SuppressLint("MissingPermission")
    override fun showNotification(payload: NotificationPayload): UiState {
        val notificationManager = NotificationManagerCompat.from(context)

        // The body serves both as the collapsed text and as the big-text style, so long messages
        // show in full when expanded.
        val notificationBuilder =
            NotificationCompat.Builder(context, "RIDE_TRACKING_NOTIFICATION_CHANNEL_ID")
                .setContentTitle(payload.title)
                .setContentText(payload.body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(payload.body))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        888,
                        Intent.makeMainActivity(
                            context.packageManager.getLaunchIntentForPackage(context.packageName)?.component,
                        ).apply {
                            // When the payload has a url, it becomes the launch intent's data URI,
                            // which the opened activity can read.
                            payload.url?.let { data = Uri.parse(it) }
                        },
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    ),
                )
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .let {
                    if (payload.color != null) {
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse, so a malformed color stops the notification from being built.
                        it.setColor(Color.parseColor(payload.color))
                    } else it
                }
                .let {
                    if (payload.timeoutMillis != null) {
                        // The notification is removed automatically after this many milliseconds
                        // if it is still showing.
                        it.setTimeoutAfter(payload.timeoutMillis.toLong())
                    } else it
                }.build()

        // The id is always 1, so a notification with the same tag replaces the previous one, while
        // different tags keep separate notifications.
        notificationManager.notify(payload.tag, 1, notificationBuilder)

        return UiState.UiIdle
    }

    override fun createNotificationChannel(): UiState {
        // Channels exist only from API 26. On older versions nothing is registered, and the method
        // still returns idle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.resources.getString(R.string.push_notif_ride_tracking_android_category)
            val descriptionText = context.resources.getString(R.string.notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel =
                NotificationChannel("RIDE_TRACKING_NOTIFICATION_CHANNEL_ID", name, importance).apply {
                    description = descriptionText
                }
            // Register the channel with the system
            val notificationManager =
                NotificationManagerCompat.from(context)
            notificationManager.createNotificationChannel(channel)
        }
        return UiState.UiIdle
    }

    override fun cancelAllNotifications(): UiState {
        // Clears every notification this app has posted, not just those in this channel.
        NotificationManagerCompat.from(context).cancelAll()
        return UiState.UiIdle
    }

    /**
     * Reads the token from the named FirebaseApp instance rather than the default one. getInstance
     * throws IllegalStateException if no app with that name was initialized.
     */
    override suspend fun getPushToken(): Result<String> =
        suspendCoroutine { continuation ->
            FirebaseApp.getInstance("FIREBASE_CLIENT_INSTANCE_NAME").get(FirebaseMessaging::class.java)
                .token.addOnCompleteListener(FcmTokenListener(continuation))
        }
}
