package app.auth4

import app.result.Result

/** Supplies the current access token. */
interface AccessTokenProvider {
    /**
     * Fails rather than returning null when no access token is available.
     */
    fun fetchAccessToken(): Result<String>
}
