package app.emailvalidation

import android.util.Patterns
import app.error.AppError
import app.result.Result

/**
 * The e-mail screen's address check: a non-blank address of the usual form name@domain.tld
 * (spaces around it ignored) succeeds with the trimmed address; anything else is an error.
 */
class ErrorMapper : EmailRepository {
    override fun save(email: String): Result<String> {
        val address = email.trim()
        return if (address.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            Result.ResultSuccess(address)
        } else {
            Result.ResultError(AppError("Not an e-mail address", code = "EMAIL_INVALID"))
        }
    }
}
