/*
 * Stores each cardholder name edit unchanged in nameError and copies it into uiState's nameState;
 * a null nameState stays null.
 */
package app.carddetails

import kotlinx.coroutines.flow.update

/** Handles cardholder name input changes. */
class CardholderNameHandler(private val viewModel: CardDetailsViewModel) : (String, Any?) -> Unit {
    override fun invoke(name: String, format: Any?) {
        viewModel.nameError = name
        viewModel.uiState.update {
            it.copy(nameState = it.nameState?.copy(value = viewModel.nameError))
        }
    }
}
