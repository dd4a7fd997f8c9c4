/*
 * Contract for sending a nullable notification payload and reporting the outcome as a UiState.
 */
package notification

import app.notification.NotificationPayload
import app.result.UiState

interface NotificationSender {
    fun sendNotification(payload: NotificationPayload?): UiState
}
