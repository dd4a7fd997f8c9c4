/*
 * Filters each expiry edit to under five characters, stores it in expiryDateError and uiState,
 * then validates the card from getCurrentCard with validateExpiry. An Empty result clears the
 * error text. A failure shows the invalid-date message only when it is not a length error and the
 * stored value is exactly four characters long. Other results change nothing.
 */
package app.carddetails

import app.core.stripToDigitsAndSlashes
import app.payment.CardValidationError
import app.payment.PaymentResult
import app.ui2.getAppString
import fi.taksitampere.mobile.R
import kotlinx.coroutines.flow.update

/** Handles expiration date input changes, updating validation state and expiry error messages. */
@Suppress("LongMethod")
class ExpirationInputHandler(private val viewModel: CardDetailsViewModel) : (String, Any?) -> Unit {
    override fun invoke(expiration: String, format: Any?) {
        // Stripped text of five or more characters is refused and the previous value kept: with
        // "1225" stored, a paste that strips to "12/25" (five characters) leaves "1225".
        viewModel.expiryDateError = if (stripToDigitsAndSlashes(
                expiration
            ).length < 5
        ) {
            stripToDigitsAndSlashes(expiration)
        } else {
            viewModel.expiryDateError
        }

        viewModel.uiState.update {
            it.copy(
                expirationState = it.expirationState.copy(value = viewModel.expiryDateError)
            )
        }

        // Validation runs after the value is stored, and no card means the error text is not
        // touched.
        viewModel.getCurrentCard()?.let { card ->
            when (val result = viewModel.cardValidator.validateExpiry(card)) {
                is PaymentResult.Empty -> viewModel.uiState.update {
                    it.copy(
                        expirationState = it.expirationState.copy(value = viewModel.expiryDateError, errorText = null)
                    )
                }

                is PaymentResult.Failure -> {
                    // Length errors are left unreported until the full date has been typed
                    if (result.errors?.contains(CardValidationError.LENGTH_VALIDATION_ERROR) != true &&
                        4 == viewModel.expiryDateError?.length
                    ) {
                        // Failures that do not meet the condition above leave the earlier
                        // errorText in place.
                        viewModel.uiState.update {
                            it.copy(
                                expirationState = it.expirationState.copy(
                                    value = viewModel.expiryDateError,
                                    errorText = viewModel.getAppString(R.string.payment_method_add_card_invalid_expiry_date)
                                )
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
