/*
 * Decides whether promo code entry is shown from two configuration flags, wrapping the answer in
 * Success.
 */
package promocode

import configuration.ConfigurationRepository
import app.result.Result
import usecase.ShouldShowUseCase

class ShouldShowPromoCodeUseCase(
    private val configurationRepository: ConfigurationRepository,
) : ShouldShowUseCase {
    override suspend fun shouldShow(): Result<Boolean> {
        return Result.Success(canShow())
    }

    suspend fun canShow(): Boolean = when {
        // Shown only if enabled and not hidden; when disabled, the hidden flag is never queried.
        !configurationRepository.isPromoCodeEnabled() -> false
        configurationRepository.isPromoCodeHidden() -> false
        else -> true
    }
}
