package ne

import android.content.Intent
import app.result.UiState
import vf.AuthRequest
import vf.AuthResult

/**
 * The OpenID provider as the app sees it: start an authorization, exchange the returned code,
 * refresh tokens, and release the service held for an activity.
 */
interface AuthDataSourceApi {
    suspend fun fetchAuthCode(request: AuthRequest): AuthResult

    suspend fun exchangeAuthCode(recentResponseIntent: Intent?): AuthResult

    suspend fun refreshTokens(refreshToken: String): AuthResult?

    fun dispose(contextName: String?): UiState
}
