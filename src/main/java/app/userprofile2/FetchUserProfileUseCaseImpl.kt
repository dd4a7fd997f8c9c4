/*
 * Loads the user profile from UserProfileRepository. A success is passed to analytics and its user
 * id goes into the AppLog context; every other result passes through untouched.
 */
package app.userprofile2

import analytics.AnalyticsTracker
import app.result.Result
import app.domain.user.DomainUser
import app.user.UserProfileRepository
import logging.AppLog

class FetchUserProfileUseCaseImpl(
    private val repository: UserProfileRepository,
    private val analytics: AnalyticsTracker
) : UserProfileSource {

    override suspend fun fetchUserProfile(
        hasJustCompletedLoginFlow: Boolean
    ): Result<DomainUser> {
        // The login flag is forwarded to the repository unchanged.
        return when (val result = repository.getUserProfile(hasJustCompletedLoginFlow)) {
            is Result.ResultSuccess -> {
                analytics.trackError(result.data)
                // Only userId is replaced in the log context; its other fields keep their values.
                AppLog.updateContext {
                    it.copy(userId = result.data.id)
                }

                // The repository's own success object is returned, not a rebuilt one.
                result
            }

            else -> result
        }
    }
}
