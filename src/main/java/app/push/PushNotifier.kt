/*
 * Declares how notifications are posted, how their channel is set up and how they are cleared,
 * with each call reporting a UI state.
 */
package app.push

import app.notification.NotificationPayload
import app.result.UiState

interface PushNotifier {
    fun showNotification(payload: NotificationPayload): UiState

    fun createNotificationChannel(): UiState

    fun cancelAllNotifications(): UiState
}
