/*
 * A suspend no-argument callback; invoking it calls showReady() on the bound
 * ElnoViaCoordinatorImpl.
 */
package app.bindings

import app.navigation2.ElnoViaCoordinatorImpl

class GoToNotificationsPermissionPromptRef3(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.showReady()
    }
}
