/*
 * Keeps each CVC edit of at most four characters in cvcError and mirrors it into uiState. Once the
 * card has a known brand, it then sets the CVC error text from getCvcError.
 */
package app.carddetails

import app.payment.methods.CardBrand
import kotlinx.coroutines.flow.update

/** Handles CVC input changes, updating validation state and CVC error messages. */
class CvcInputHandler(private val viewModel: CardDetailsViewModel) : (String, Any?) -> Unit {
    override fun invoke(cvc: String, format: Any?) {
        // A fifth character is refused by keeping the previous value, so "1234" stays when "12345"
        // arrives.
        viewModel.cvcError = if (cvc.length > 4) {
            viewModel.cvcError
        } else {
            cvc
        }
        viewModel.uiState.update {
            it.copy(
                cvcState = it.cvcState.copy(value = viewModel.cvcError)
            )
        }

        // With no card or an UNKNOWN brand, errorText keeps whatever it held before.
        viewModel.getCurrentCard()?.let { card ->
            if (card.brand != CardBrand.UNKNOWN) {
                viewModel.uiState.update {
                    it.copy(
                        cvcState = it.cvcState.copy(errorText = viewModel.getCvcError(card))
                    )
                }
            }
        }
    }
}
