package app.emailupdate

import app.result.Result
import app.result.UiState
import app.user.UserProfileRepository

/**
 * Saves [verify]'s address on the passenger's profile (read fresh, then PUT v2/me with it); a
 * profile that can't be read is an error with its cause.
 */
class EmailVerifierImpl(private val repository: UserProfileRepository) : EmailVerifier {
    override suspend fun verify(email: String?): UiState =
        when (val profile = repository.getUserProfile(true)) {
            is Result.ResultSuccess -> repository.updateUserProfile(profile.data.copy(email = email.orEmpty().trim()), profile.data.id)
            is Result.ResultError -> UiState.UiError(profile.error)
        }
}
