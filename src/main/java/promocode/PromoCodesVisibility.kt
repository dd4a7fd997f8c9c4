package promocode

import app.common.flow.TipLoader
import app.error.AppError
import app.result.Result

/**
 * Whether the side menu shows its promo codes entry: a success when promo codes are enabled and
 * not hidden, an error otherwise.
 */
class PromoCodesVisibility(
    private val shouldShowPromoCode: ShouldShowPromoCodeUseCase,
) : TipLoader<Boolean> {
    override suspend fun load(): Result<Boolean> =
        if (shouldShowPromoCode.canShow()) {
            Result.ResultSuccess(true)
        } else {
            Result.ResultError(AppError("Promo codes are not shown"))
        }
}
