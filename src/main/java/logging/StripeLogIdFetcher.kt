/*
 * Returns the user profile id, fetched with the just-completed-login flag set, or null for any
 * non-success result.
 */
package logging

import app.result.Result

class StripeLogIdFetcher(
    private val stripeLogging: StripeLoggingHelper,
) {
    suspend fun fetch(): String? =
        when (val stripeResponse = stripeLogging.stripeRepository.fetchUserProfile(hasJustCompletedLoginFlow = true)) {
            is Result.ResultSuccess -> stripeResponse.data.id
            else -> null
        }
}
