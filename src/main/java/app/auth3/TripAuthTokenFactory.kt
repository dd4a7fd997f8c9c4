/*
 * Supplies trip tokens to the transportation consumer SDK. getToken blocks its calling thread
 * through CoroutineLauncher.runBlocking while the suspending fetcher runs. The one cachedToken
 * field carries the last fetched token from call to call.
 */
package app.auth3

import app.coroutine.CoroutineLauncher
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenContext
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory

/**
 * Supplies trip auth tokens, reusing the last fetched token while it is unexpired and belongs to the same trip.
 */
public class TripAuthTokenFactory(
    private val tokenFetcher: (suspend (String) -> CachedToken),
) : AuthTokenFactory {

    private var cachedToken: CachedToken? = null

    override fun getToken(context: AuthTokenContext): String {
        return CoroutineLauncher.runBlocking {
            // A missing trip ID throws before the cache is read or the fetcher is called.
            val tripId = context.tripId ?: throw RuntimeException("Trip ID is missing from AuthTokenContext")
            cachedToken?.let {
                val now = System.currentTimeMillis()
                // The expiry check is inclusive: with expiryTimeMillis 1000, a call at 1000 reuses
                // the token and a call at 1001 fetches again. A different trip ID also fetches
                // again, and the new token replaces the old one.
                if (now <= it.expiryTimeMillis && tripId == it.tripId) {
                    return@runBlocking it.tokenValue
                }
            }
            cachedToken = tokenFetcher(tripId)
            return@runBlocking cachedToken?.tokenValue ?: throw RuntimeException("Token is null")
        }
    }

    /**
     * A token built with the default expiry of 0 never passes the time check.
     */
    public class CachedToken(
        public val expiryTimeMillis: Long = 0L,
        public val tokenValue: String = "",
        public val tripId: String? = "",
    )
}
