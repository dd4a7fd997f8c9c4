/*
 * When the flag passed in is false, this resets the country field's value to selectedCountryName
 * and empties its suggestions; a true flag changes nothing.
 */
package app.carddetails

import kotlinx.coroutines.flow.update

/** Clears the country suggestions when the flag turns false. */
class PostalCodeAvailabilityHandler(private val viewModel: CardDetailsViewModel) : (Boolean, Any?) -> Unit {
    override fun invoke(isAvailable: Boolean, format: Any?) {
        if (!isAvailable) {
            // A null countryState stays null.
            viewModel.uiState.update {
                it.copy(
                    countryState = it.countryState?.copy(
                        value = viewModel.selectedCountryName,
                        suggestions = emptyList()
                    )
                )
            }
        }
    }
}
