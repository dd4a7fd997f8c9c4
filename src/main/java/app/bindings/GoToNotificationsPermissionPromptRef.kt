package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl

/**
 * Suspend callback of the ride tracking screens that opens the notification permission prompt
 * through the ride coordinator.
 */
class GoToNotificationsPermissionPromptRef(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.showReady()
    }
}
