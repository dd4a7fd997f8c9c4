package app.session

import app.result.UiState
import app.user.remote.UserNetworkService

/**
 * Signs the passenger out: the stored sign-in tokens are emptied and the cached user is forgotten.
 * The cache reports an error when it held no user; that is no failure of the sign-out.
 */
class SessionRepositoryImpl(
    private val sessionStore: SessionStore,
    private val userCache: UserNetworkService,
) : SessionRepository {
    override fun clearSession(): UiState {
        sessionStore.store()
        userCache.getSession()
        return UiState.UiIdle
    }
}
