/*
 * Stores each postal code edit unchanged in postalCodeError and copies it into uiState's
 * postalCodeState; a null postalCodeState is left null.
 */
package app.carddetails

import kotlinx.coroutines.flow.update

/** Handles postal code input changes. */
class PostalCodeInputHandler(private val viewModel: CardDetailsViewModel) : (String, Any?) -> Unit {
    override fun invoke(postalCode: String, format: Any?) {
        viewModel.postalCodeError = postalCode
        viewModel.uiState.update {
            it.copy(postalCodeState = it.postalCodeState?.copy(value = viewModel.postalCodeError))
        }
    }
}
