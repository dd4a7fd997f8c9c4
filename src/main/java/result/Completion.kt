package result

import app.error.AppError

/**
 * Whether a task that returns no data was done, and if not, why.
 */
sealed class Completion {
    object Success : Completion()
    data class Failure(val error: AppError?) : Completion()
}
