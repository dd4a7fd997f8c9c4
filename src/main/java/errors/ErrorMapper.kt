package errors

import app.di.toAppError
import app.error.AppError
import com.belronex.core.data.model.BelroNexApiErrorResponse

/**
 * Maps errors to the app's AppError: a backend error body keeps its code and message, an
 * exception gives its message.
 */
open class ErrorMapper {
    fun map(errorBody: BelroNexApiErrorResponse?): AppError = toAppError(errorBody)

    fun map(throwable: Throwable): AppError = AppError(message = throwable.message ?: throwable.javaClass.simpleName)

    companion object {
        fun toAppError(networkErrorBody: BelroNexApiErrorResponse?): AppError = app.di.toAppError(networkErrorBody)
    }
}
