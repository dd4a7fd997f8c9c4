/*
 * Checks a percentage amount against the percentage limit and, if it passes, saves it as a
 * PERCENTAGE-typed monetary amount in an AmountRequest. It returns the repository's UiState, or
 * UiError(null) when the limit check fails.
 */
package app.monetary

import app.amountrequest.AmountModel
import app.amountrequest.AmountRequest
import app.payment.AmountLimitValidator
import app.pricing.PriceEstimator
import app.result.UiState
import app.result.UiState.UiError
import app.tip.TipType
import usersettings.UserSettingsRepository
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

class PercentageAmountConverter(private val validator: AmountLimitValidator,
                                private val unexpectedErrorHandler: UserSettingsRepository) : PriceEstimator {

    override suspend fun estimatePrice(amountCents: Double): UiState {
        return when {
            // The check receives the value truncated toward zero by toInt, while the saved amount
            // keeps the full Double. For example, 12.9 is checked as 12 but stored as 12.9.
            validator.isWithinPercentageLimit(amountCents.toInt()) ->
                run {
                    unexpectedErrorHandler
                            .saveUserSettings(AmountRequest(AmountModel(DomainMonetaryAmount(TipType.PERCENTAGE, amountCents))))
                }
            else -> UiError(null)
        }
    }

}
