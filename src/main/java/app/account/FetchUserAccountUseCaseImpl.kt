/*
 * Builds a UserAccount from two sources: the user profile from UserProfileRepository, with
 * forceRefresh passed on as fetch, and the profile held by UserProfileCache. Each ResultError
 * becomes null, and the pair goes to invokeIfBothNonNull. When that call yields null, the caller
 * gets one generic ResultError and cannot tell which source failed.
 */
package app.account

import analytics.AnalyticsTracker
import app.core.invokeIfBothNonNull
import app.error.AppError
import logging.AppLog
import app.result.Result
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.user.UserProfileRepository

class FetchUserAccountUseCaseImpl(
    private val userAccountRepository: UserProfileRepository,
    private val userProfileRepository: UserProfileCache,
    private val userAccountSaver: AnalyticsTracker,
) : FetchUserAccountUseCase {

  override suspend fun fetchUserAccount(forceRefresh: Boolean): Result<UserAccount> {
    // The repository's error is dropped here, so its reason never reaches the caller.
    val user =
        when (val result = userAccountRepository.getUserProfile(fetch = forceRefresh)) {
          is ResultSuccess -> result.data
          is ResultError -> null
        }

    val profile =
        when (val result = userProfileRepository.getCachedProfile()) {
          is ResultSuccess -> result.data
          is ResultError -> null
        }

    return invokeIfBothNonNull(user, profile) { nonNullUser, nonNullProfile ->
      userAccountSaver.trackError(user = user)
      AppLog.updateContext { it.copy(userId = user?.id) }
      ResultSuccess(UserAccount(user = nonNullUser, profile = nonNullProfile))
    } ?: ResultError(AppError("Failed to fetch user account" ))
  }
}
