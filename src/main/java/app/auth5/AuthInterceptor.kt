/*
 * Attaches a bearer token to requests while the session is authenticated, refreshing first if the
 * login has expired, then refreshing and retrying once after a 401 or an expired login. Both
 * checks run inside synchronized(this) and use runBlocking, so concurrent calls on one instance
 * refresh one at a time and block their threads meanwhile. A failed retry, a missing token after
 * refresh, or an unauthenticated state logs the user out.
 */
package app.auth5

import app.auth4.AccessTokenProvider
import app.booking.ContentAction
import app.logout.LogoutUseCase
import app.result.Result
import authstate.AuthState
import expiry.TokenExpiryCheck
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import refresh.RefreshUseCase
import session.SessionStateProvider

class AuthInterceptor(
    private val tokenStore: AccessTokenProvider,
    private val loginStatus: TokenExpiryCheck,
    private val refreshTokenStore: SessionStateProvider,
    private val tokenRefresher: RefreshUseCase,
    private val logoutService: LogoutUseCase
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return when (refreshTokenStore.getAuthState()) {
            is AuthState.Authenticated -> {
                // Without a response yet, only the login expiry decides whether to refresh up front.
                synchronized(this) {
                    // Calling shouldRetry on null selects its expiry-only branch, since there is
                    // no status code to check yet.
                    if (null.shouldRetry()) {
                        runBlocking(Dispatchers.IO) { tokenRefresher.refresh(null) }
                    }
                }
                var request = chain.request()
                // The token is read after the pre-check, so a refresh made just above is used; a
                // null or empty token sends the request with no Authorization header.
                val response = chain.proceed(request.withAuthHeader(getAccessToken()))
                // On a 401 or an expired login, refresh and retry once; log out if that still fails.
                synchronized(this) {
                    if (response.shouldRetry()) {
                        runBlocking(Dispatchers.IO) { tokenRefresher.refresh(null) }
                        val token = getAccessToken()
                        if (token != null) {
                            request = request.withAuthHeader(token)
                            // The first response is closed before it is replaced, which releases
                            // its body and connection back to OkHttp.
                            response.close()
                            val response2 = chain.proceed(request)
                            // If the retried call still gets a 401 or the login is still expired,
                            // the user is logged out, but response2 is still returned.
                            if (response2.shouldRetry()) {
                                runBlocking(Dispatchers.IO) { logoutService.logout(ContentAction.Acknowledge) }
                            }
                            response2
                        } else {
                            // With no token after the refresh, no retry is made and the original
                            // failing response is returned after logout.
                            runBlocking(Dispatchers.IO) { logoutService.logout(ContentAction.Acknowledge) }
                            response
                        }
                    } else response
                }
            }
            is AuthState.Unauthenticated -> {
                runBlocking(Dispatchers.IO) { logoutService.logout(ContentAction.Acknowledge) }
                // No network call is made, and a 401 with an empty body is built locally instead.
                Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(HttpURLConnection.HTTP_UNAUTHORIZED)
                    .message("Not authenticated.")
                    .body("".toResponseBody(null))
                    .build()
            }
        }
    }

    private fun Request.withAuthHeader(accessToken: String?) =
        if (accessToken != null && accessToken.isNotEmpty()) {
            // header replaces any existing Authorization value rather than adding a second one.
            newBuilder().header("Authorization", "Bearer $accessToken").build()
        } else {
            this
        }

    fun getAccessToken(): String? = when (val result = tokenStore.fetchAccessToken()) {
        is Result.Success -> result.data
        is Result.Error -> null
    }

    /**
     * Returns true for any 401. Otherwise, including for a null response, it returns the expiry
     * result, and an expiry-check error counts as not expired; for example, a 200 with an expired
     * login returns true.
     */
    fun Response?.shouldRetry(): Boolean {
        return when {
            this == null -> when (val result = loginStatus.isExpired()) {
                is Result.Success -> result.data
                is Result.Error -> false
            }
            this.code == HttpURLConnection.HTTP_UNAUTHORIZED -> true
            else -> when (val result = loginStatus.isExpired()) {
                is Result.Success -> result.data
                is Result.Error -> false
            }
        }
    }
}
