/*
 * Looks up the country locale and its postal code descriptor, then either labels the postal code
 * field or clears its value.
 */
package app.carddetails

import kotlinx.coroutines.flow.update

/** Configures the postal code field label/hint for the initial country locale. */
internal suspend fun CardDetailsViewModel.setupPostalCodeForInitialLocale() {
    // With no country locale, uiState is not touched.
    getCountryLocale()?.also { countryLocale ->
        if (postalCodeRepository.getDescriptor(countryLocale).shouldShow) {
            // The same label is used for both title and hint.
            uiState.update {
                it.copy(
                    postalCodeState = it.postalCodeState?.copy(
                        title = getPostalCodeLabel(),
                        hint = getPostalCodeLabel()
                    )
                )
            }
        } else {
            // When the field should not show, any typed value is removed while the title and hint
            // are left as they were.
            uiState.update {
                it.copy(
                    postalCodeState = it.postalCodeState?.copy(
                        value = null
                    )
                )
            }
        }
    }
}
