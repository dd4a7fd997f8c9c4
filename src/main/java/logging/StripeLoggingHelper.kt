package logging

import app.result.Result
import app.userprofile2.UserProfileSource

/**
 * Only exposes the profile source for the log id fetcher.
 */
class StripeLoggingHelper(
    val stripeRepository: UserProfileSource,
) {
    /**
     * The id payment errors are logged under (the profile's id, the log context's userId); null
     * when the profile can't be had.
     */
    suspend fun getUserId(): String? =
        when (val profile = stripeRepository.fetchUserProfile(false)) {
            is Result.ResultSuccess -> profile.data.id
            is Result.ResultError -> null
        }
}
