package app.push

import app.notification.NotificationPayload
import app.result.UiState

/**
 * Each call reports its outcome as a UiState.
 */
interface PushNotifier {
    fun showNotification(payload: NotificationPayload): UiState<Unit>

    fun createNotificationChannel(): UiState<Unit>

    fun cancelAllNotifications(): UiState<Unit>
}
