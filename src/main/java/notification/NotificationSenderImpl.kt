/*
 * Sends a push notification after trimming its data map to three allowed keys, then maps the
 * notifier's result to a UiState.
 */
package notification

import app.error.AppError
import app.notification.NotificationPayload
import app.push.PushNotificationHandler
import app.push.PushNotifier
import app.result.UiState

class NotificationSenderImpl(
    pushNotification: PushNotificationHandler,
) : NotificationSender {

    private val pushNotifier: PushNotifier = pushNotification

    /**
     * A null payload gives an error at once, and the notifier is never called.
     */
    override fun sendNotification(payload: NotificationPayload?): UiState {
        return payload?.let {
            // Only these data entries are passed on with the notification
            val allowedKeys = listOf("userId", "uniqueId", "bookingChannelId")

            // Null data stays null, while a map such as {userId, foo} is cut down to {userId}.
            val filteredData = payload.data
                ?.filterKeys { it in allowedKeys }

            val filteredPayload = payload.copy(
                data = filteredData,
            )

            // An idle result is returned as is, but the notifier's own error is replaced by one
            // generic message.
            return when (val result = pushNotifier.showNotification(filteredPayload)) {
                is UiState.UiIdle -> result
                is UiState.UiError -> UiState.UiError(
                    AppError("Error sending notification")
                )
            }
        } ?: UiState.UiError(AppError("Unable to send missing notification"))
    }
}
