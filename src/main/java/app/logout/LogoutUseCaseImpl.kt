/*
 * Performs logout by running three steps in a fixed order and then deciding whether to navigate.
 * It stops the session, cancels all notifications and clears the stored session. Only an idle
 * result from clearing triggers the login callback.
 */
package app.logout

import app.di.GoToLoginAdapter
import app.booking.ContentAction
import app.push.PushNotificationHandler
import app.push.PushNotifier
import app.result.UiState
import app.seen.SeenTrackerImpl
import app.session.SessionManager
import app.session.SessionManagerImpl
import app.session.SessionRepository
import app.session.SessionRepositoryImpl

internal class LogoutUseCaseImpl(
    repositorySource: SessionRepositoryImpl,
    pushNotificationHandler: PushNotificationHandler,
    sessionManagerSource: SessionManagerImpl,
    firstSeenTracker: SeenTrackerImpl,
    secondSeenTracker: SeenTrackerImpl,
    thirdSeenTracker: SeenTrackerImpl,
    goToLogin: GoToLoginAdapter,
) : LogoutUseCase {

    override suspend fun logout(contentAction: ContentAction?): UiState {
        sessionManager.stopSession()
        cache.cancelAllNotifications()
        val clearSessionResult = repository.clearSession()
        return if (clearSessionResult is UiState.UiIdle) {
            // Runs only on UiIdle, passing false and the given action. If the callback is null,
            // nothing navigates.
            onLogout?.invoke(false, contentAction)

            clearSessionResult
        } else {
            clearSessionResult is UiState.UiError
            clearSessionResult
        }
    }

    private val repository: SessionRepository = repositorySource
    private val cache: PushNotifier = pushNotificationHandler
    private val sessionManager: SessionManager = sessionManagerSource
    /**
     * The adapter is used directly as a (Boolean, ContentAction?) callback.
     */
    private val onLogout: ((Boolean, ContentAction?) -> Unit)? = goToLogin
}
