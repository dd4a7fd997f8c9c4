/*
 * Checks an amount against the currency limit and, if it passes, wraps it as a CURRENCY-typed
 * monetary amount in an AmountRequest. It saves that request through the settings repository and
 * returns that call's UiState.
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

class CurrencyAmountConverter(private val validator: AmountLimitValidator, private val unexpectedErrorHandler: UserSettingsRepository) : PriceEstimator {

    override suspend fun estimatePrice(amountCents: Double): UiState {
        return when {
            // The raw Double goes to the limit check and into the saved amount unchanged. An
            // amount outside the limit is never saved; UiError(null) is returned instead, with no
            // detail.
            validator.isWithinCurrencyLimit(amountCents) -> {
                unexpectedErrorHandler.saveUserSettings(
                        AmountRequest(AmountModel(DomainMonetaryAmount(TipType.CURRENCY, amountCents)))
                )
            }

            else -> {
                UiError(null)
            }
        }
    }

}
