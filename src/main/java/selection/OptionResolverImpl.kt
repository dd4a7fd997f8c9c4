package selection

import app.currentbooking.CurrentBookingSource
import app.result.Result

/**
 * Resolves the option to select: the key asked for, else the offer already on the booking being
 * made, else none.
 */
class OptionResolverImpl(
    private val currentBooking: CurrentBookingSource,
) : OptionResolver {
    override suspend fun resolve(key: String?): Result<ResolvedOption> =
        Result.ResultSuccess(ResolvedOption(key ?: currentBooking.getCurrentBooking().offer?.id))
}
