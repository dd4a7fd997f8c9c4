/*
 * Represents a call's outcome: success with nullable body and headers, a parsed API error, or an
 * exception.
 */
package app.core

import com.belronex.core.data.model.BelroNexApiErrorResponse
import okhttp3.Headers

sealed class NetworkResult<T> {
    data class Success<T>(val body: T?, val headers: Headers?): NetworkResult<T>()
    data class HttpError<T>(val errorBody: BelroNexApiErrorResponse): NetworkResult<T>()
    data class ExceptionError<T>(val exception: Exception, val code: Int?): NetworkResult<T>()
}
