/*
 * Turns each country text edit into a stored selection and a list of matching country display
 * names shown as suggestions in uiState.
 */
package app.carddetails

import kotlinx.coroutines.flow.update

/** Handles country name input changes, updating the matching country suggestions. */
class CountryChangeHandler(private val viewModel: CardDetailsViewModel) : (String, Any?) -> Unit {
    override fun invoke(value: String, format: Any?) {
        viewModel.countryError = value
        // Text equal to the value already shown only updates countryError and leaves selection and
        // suggestions as they were.
        if (value != viewModel.uiState.value.countryState?.value) {
            val name = viewModel.countryError.orEmpty()
            viewModel.selectedCountryName = name
            // Suggestions are names starting with the text, ignoring case, minus an exact match:
            // "fin" keeps "Finland", while typing "Finland" exactly drops it.
            val suggestions = viewModel.countries.map {
                it.displayCountry
            }.filterNot {
                it == name
            }.filter {
                it.startsWith(name, ignoreCase = true)
            }
            viewModel.uiState.update {
                it.copy(
                    countryState = it.countryState?.copy(
                        value = viewModel.selectedCountryName,
                        suggestions = suggestions
                    )
                )
            }
        }
    }
}
