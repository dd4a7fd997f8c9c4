/*
 * Sends a verification email only when the fetched profile marks the email as unverified. A
 * verified or unknown status yields UiIdle, and a failed profile fetch yields UiError.
 */
package emailverification

import app.result.Result
import app.result.UiState
import app.result.UiState.UiError
import app.result.UiState.UiIdle
import app.user.UserProfileRepository
import java.util.Locale

class SendEmailVerificationUseCaseImpl(
    private val repository: UserProfileRepository
) : SendEmailVerificationUseCase {
    override suspend fun send(): UiState {
        // The default locale is read on each call, and only its language code is passed to
        // verifyEmail.
        val locale = Locale.getDefault()

        return when (val result = repository.getUserProfile(false)) {
            is Result.ResultSuccess -> {
                val user = result.data

                // Check if the user's email is already verified
                when (user.emailVerified) {
                    null -> UiIdle // Use default value if not specified

                    true -> UiIdle // Email already verified

                    false -> {
                        // A null reply from verifyEmail becomes UiIdle, so callers always get a
                        // UiState.
                        repository.verifyEmail(locale.language) ?: UiIdle
                    }
                }
            }
            is Result.ResultError -> {
                // The fetch error details are dropped, and UiError carries null.
                UiError(null)
            }
        }
    }
}
