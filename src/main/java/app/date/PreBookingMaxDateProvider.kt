package app.date

import app.error.AppError
import app.result.Result
import configuration.ConfigurationRepository
import java.time.ZonedDateTime

/**
 * The end of the pre-booking window: a ride can be booked up to [WINDOW_DAYS] days ahead when the
 * configuration allows pre-booking; without pre-booking there is no later date to offer.
 */
class PreBookingMaxDateProvider(
    private val configurationRepository: ConfigurationRepository,
) : MaxDateProvider {

    override suspend fun getMaxDate(): Result<ZonedDateTime> =
        if (configurationRepository.isPreBookingEnabled()) {
            Result.ResultSuccess(ZonedDateTime.now().plusDays(WINDOW_DAYS))
        } else {
            Result.ResultError(AppError("Pre-booking is disabled"))
        }

    companion object {
        /** How many days ahead a ride can be pre-booked. */
        const val WINDOW_DAYS = 30L
    }
}
