/*
 * Builds a Retrofit service for the given interface and wraps each call in a NetworkResult.
 * safeExecute runs a suspending request, returns Success for 2xx responses, and parses error
 * bodies into an API error model. Every other outcome becomes an exception result.
 */
package app.core

import com.belronex.core.data.model.BelroNexApiErrorResponse
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class ApiNetworkClient<T>(
    serviceClass: Class<T>,
    retrofitBuilder: Retrofit.Builder,
) {
    private val retrofit: Retrofit
    val service: T

    init {
        // Reads the base URL from the "passenger.api.baseUrl" system property and falls back to a
        // fixed default. It must be set before build(), which fails without a base URL.
        retrofitBuilder.baseUrl(System.getProperty("passenger.api.baseUrl", "https://api.passenger.example/"))
        retrofit = retrofitBuilder.build()
        service = retrofit.create(serviceClass)
    }

    suspend fun <R> safeExecute(block: suspend () -> Response<R>): NetworkResult<R> {
        try {
            val response = block()
            if (response.isSuccessful) {
                return NetworkResult.Success(response.body(), response.headers())
            } else {
                // The error body is converted with the same Retrofit converters. A converter
                // IOException falls through to the IOException catch below and yields a null code.
                response.errorBody()?.let { errorBody ->
                    retrofit.responseBodyConverter<BelroNexApiErrorResponse>(
                        BelroNexApiErrorResponse::class.java, arrayOf()
                    )
                        .convert(errorBody)
                        ?.let {
                            return NetworkResult.HttpError(it)
                        }
                }
            }
            // Reached when there is no error body or conversion yields null. For example, a 503
            // with no body gives ExceptionError(code = 503).
            return NetworkResult.ExceptionError(
                Exception("network error"),
                response.code()
            )
        } catch (e: IOException) {
            return NetworkResult.ExceptionError(e, null)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates. This catch must precede the
            // RuntimeException one, because CancellationException is a RuntimeException subclass.
            throw e
        } catch (e: RuntimeException) {
            return NetworkResult.ExceptionError(e, null)
        }
    }
}
