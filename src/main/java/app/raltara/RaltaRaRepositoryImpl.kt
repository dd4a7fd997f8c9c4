/*
 * Initializes the Google Maps transportation ConsumerApi on the IO dispatcher and suspends until
 * its task reports success or failure, returning either as a Result. The token factory passed to
 * it gets a per-trip token from the TokenDataSource and wraps it in a CachedToken whose expiry is
 * moved five minutes earlier. A failed token fetch yields a default CachedToken.
 */
package app.raltara

import android.app.Application
import app.auth3.TripAuthTokenFactory
import app.auth3.TripAuthTokenFactory.CachedToken
import app.result.Result
import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApi
import raltara.TokenDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokens.TokenData
import app.error.AppError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RaltaRaRepositoryImpl(
    private val api: TokenDataSource,
) : RaltaRaRepository {

    /**
     * Returns null when the token request fails; on success the token and expiry can still be null
     * if fleetEngine is absent.
     */
    private suspend fun getToken(tripId: String): TokenData? {
        return when (val tokenResult = api.getToken(tripId)) {
            is Result.ResultSuccess -> TokenData(
                token = tokenResult.data.fleetEngine?.token,
                expiryMs = tokenResult.data.fleetEngine?.tokenExpiryMs,
            )

            is Result.ResultError -> null
        }
    }

    override suspend fun initialize(application: Application, projectId: String): Result<ConsumerApi> =
        withContext(Dispatchers.IO) {
            try {
                // Bridges the callback-based task to this coroutine: the success listener and the
                // failure listener each resume it with a Result.
                suspendCoroutine<Result<ConsumerApi>> { continuation ->
                    ConsumerApi.initialize(
                        application,
                        projectId,
                        TripAuthTokenFactory { tripId ->
                            getToken(tripId)?.let { tokenData ->
                                CachedToken(
                                    tokenValue = tokenData.token.orEmpty(),
                                    expiryTimeMillis = (tokenData.expiryMs?.minus(5 * 60 * 1000))
                                        ?: 0, /* 5 mins before */
                                    tripId = tripId,
                                )
                            } ?: CachedToken()
                        },
                    )
                        ?.addOnSuccessListener { result ->
                            continuation.resume(Result.ResultSuccess(result))
                        }
                        ?.addOnFailureListener {
                            // The failure message, possibly null, goes straight into the AppError.
                            continuation.resume(
                                Result.ResultError(
                                    AppError(
                                        it.message,
                                    ),
                                ),
                            )
                        }
                }
            } catch (e: Exception) {
                Result.ResultError(
                    AppError(
                        e.message,
                    ),
                )
            }
        }
}
