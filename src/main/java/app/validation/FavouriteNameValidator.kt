package app.validation

import app.error.AppError
import app.result.Result

/**
 * Checks the name a passenger gives a favourite place: after trimming, it must not be empty and may have at most
 * [MAX_LENGTH] characters (the limit the confirm and edit screens name in their error text). A valid name is
 * returned trimmed.
 */
open class FavouriteNameValidator {

    fun validate(name: String?): Result<String> {
        val trimmed = name?.trim().orEmpty()
        return when {
            trimmed.isEmpty() -> Result.ResultError(AppError("the name is empty"))
            trimmed.length > MAX_LENGTH -> Result.ResultError(AppError("the name is longer than $MAX_LENGTH characters"))
            else -> Result.ResultSuccess(trimmed)
        }
    }

    /** The name as it is saved: [validate]'s result under the name the create use case calls. */
    fun format(name: String?): Result<String> = validate(name)

    companion object {
        const val MAX_LENGTH = 30
    }
}
