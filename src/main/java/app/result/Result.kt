package app.result

import app.error.AppError

sealed class Result<out T> {
    /**
     * Success under its short name: `Result.Success(data)` makes a ResultSuccess, and
     * `is Result.Success` matches every success, so both names stand for the one outcome.
     */
    sealed class Success<out T> : Result<T>() {
        abstract val data: T

        companion object {
            operator fun <T> invoke(data: T): ResultSuccess<T> = ResultSuccess(data)
        }
    }

    /**
     * Error under its short name, made and matched like Success.
     */
    sealed class Error : Result<Nothing>() {
        abstract val error: AppError?

        companion object {
            operator fun invoke(error: AppError? = null): ResultError = ResultError(error)
        }
    }

    data class ResultSuccess<out T>(override val data: T) : Success<T>()
    /**
     * Error is typed Result of Nothing, so it fits any Result type; the error may be null.
     */
    data class ResultError(override val error: AppError? = null) : Error()
}
