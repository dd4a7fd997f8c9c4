package result

import app.error.AppError

/**
 * The outcome of a lookup: its data, or the error that stopped it.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val error: AppError? = null) : Resource<Nothing>()
}
