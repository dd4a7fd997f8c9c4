/*
 * Receives each card number edit as a function called with the new text and an unused format
 * argument. It stores the filtered text in the view model's cardNumberError field and mirrors it
 * into uiState. Then it validates the card returned by getCurrentCard and sets or clears the
 * number's error text from the result.
 */
package app.carddetails

import app.core.keepDigitsAndWhitespace
import app.payment.CardValidationError
import app.payment.PaymentResult
import app.ui2.getAppString
import fi.taksitampere.mobile.R
import kotlinx.coroutines.flow.update

/** Handles card number input changes, updating validation state and card number error messages. */
@Suppress("LongMethod")
class CardNumberInputHandler(private val viewModel: CardDetailsViewModel) : (String, Any?) -> Unit {
    override fun invoke(cardNumber: String, format: Any?) {
        // The maximum length comes from the format matched by the raw input, so the limit can
        // change as the leading digits change.
        val cardFormatLength = viewModel.cardFormatConfig.getFormatForNumber(cardNumber).maxLength
        // Filtered text longer than the limit is refused and the previous value kept: with a limit
        // of 19, a 20-character paste leaves the field as it was.
        viewModel.cardNumberError = if (keepDigitsAndWhitespace(cardNumber).length <= cardFormatLength) {
            keepDigitsAndWhitespace(cardNumber)
        } else {
            viewModel.cardNumberError
        }
        viewModel.uiState.update {
            it.copy(
                cardNumberState = it.cardNumberState.copy(value = viewModel.cardNumberError)
            )
        }

        // With no current card, only the value is updated and errorText keeps whatever it held
        // before.
        viewModel.getCurrentCard()?.let { card ->
            when (val result = viewModel.cardValidator.validateNumber(card)) {
                is PaymentResult.Empty -> viewModel.uiState.update {
                    it.copy(
                        cardNumberState = it.cardNumberState.copy(value = viewModel.cardNumberError, errorText = null)
                    )
                }

                is PaymentResult.Failure -> {
                    // Length failures show no message, so a partly typed number carries no new
                    // error and the earlier errorText stays in place.
                    if (result.errors?.contains(CardValidationError.LENGTH_VALIDATION_ERROR) == true) {
                        Unit
                    } else {
                        // Any other failure sets the invalid card number message next to the
                        // current value.
                        viewModel.uiState.update {
                            it.copy(
                                cardNumberState = it.cardNumberState.copy(
                                    value = viewModel.cardNumberError,
                                    errorText = viewModel.getAppString(R.string.payment_method_add_card_invalid_card_number)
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
