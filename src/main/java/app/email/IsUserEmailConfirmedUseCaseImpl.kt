/*
 * Reports whether the current user's email is confirmed by fetching the user profile and reading
 * its emailVerified flag.
 */
package app.email

import app.error.AppError
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.userprofile2.FetchUserProfileUseCaseImpl
import app.userprofile2.UserProfileSource

class IsUserEmailConfirmedUseCaseImpl(
        fetchUserProfileUseCase: FetchUserProfileUseCaseImpl
) : EmailConfirmationChecker {
    private val userRepository: UserProfileSource = fetchUserProfileUseCase

    override suspend fun isConfirmed(): Result<Boolean> {
        // fetchUserProfile is called with false. A failed fetch and a profile whose emailVerified
        // is null both become the same error, so callers see success only when the profile holds
        // an actual true or false.
        return when (val userProfileResult = userRepository.fetchUserProfile(false)) {
            is ResultSuccess -> {
                userProfileResult.data.emailVerified?.let { verified ->
                    ResultSuccess(verified)
                } ?: ResultError(AppError("Could not fetch email confirmation status"))
            }
            is ResultError -> ResultError(AppError("Could not fetch email confirmation status"))
        }
    }
}
