package app.result

import errors.AppError

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Error is typed Result of Nothing, so it fits any Result type; the error may be null.
     */
    data class Error(val error: AppError? = null) : Result<Nothing>()
}
