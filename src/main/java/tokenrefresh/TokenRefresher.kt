package tokenrefresh

import refreshresult.RefreshResult

/** Exchanges a refresh token for new tokens at the auth server. */
fun interface TokenRefresher {
    suspend fun refresh(refreshToken: String): RefreshResult
}
