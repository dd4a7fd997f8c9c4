package logging

import app.userprofile2.UserProfileSource

/**
 * Only exposes the profile source for the log id fetcher.
 */
class StripeLoggingHelper(
    val stripeRepository: UserProfileSource,
)
