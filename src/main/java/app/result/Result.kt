package app.result

import app.error.AppError

sealed class Result<out T> {
    data class ResultSuccess<out T>(val data: T) : Result<T>()
    /**
     * Error is typed Result of Nothing, so it fits any Result type; the error may be null.
     */
    data class ResultError(val error: AppError? = null) : Result<Nothing>()
}
