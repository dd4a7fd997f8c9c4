/*
 * Starts authorization with fixed scopes and completes it from the redirect Intent. A failed
 * redirect is reported and then followed by a store call on the session store.
 */
package login

import android.content.Intent
import auth.AuthRepositoryImpl
import app.reporting.ErrorReporter
import app.reporting.ErrorReporterImpl
import app.session.SessionStore
import app.session.SessionStoreImpl
import login.model.LoginRequest
import login.model.LoginResult

class LoginUseCaseImpl(
    private val authRepository: AuthRepositoryImpl,
    sessionStore: SessionStoreImpl,
    errorReporter: ErrorReporterImpl
) : LoginUseCase {

    /**
     * The constructor takes concrete classes, but these fields hold them as their interfaces.
     */
    private val sessionStore: SessionStore = sessionStore
    private val errorReporter: ErrorReporter = errorReporter

    override suspend fun login(): LoginResult {
        // Every login asks for the same two scopes, offline and openid.
        val request = LoginRequest(
            scopes = listOf("offline", "openid")
        )
        return authRepository.authorize(request)
    }

    override suspend fun redirect(intent: Intent?): LoginResult {
        val result = authRepository.handleRedirect(intent)

        // Only an error triggers reporting and the session store call.
        if (result is LoginResult.Error) {
            errorReporter.report(result.error)
            sessionStore.store()
        }

        // The result is returned unchanged in both cases, so callers still see the error.
        return result
    }
}
