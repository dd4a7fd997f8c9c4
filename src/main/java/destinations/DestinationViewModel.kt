package destinations

import android.app.Application
import address.autocomplete.AddressAutoCompleteSearch
import app.addresssearch.SearchAddressViewModel
import app.addresssearch.SelectAddressUseCase
import app.suggestions.FetchAddressSuggestionsDetailsUseCase
import app.ui2.getAppString
import fi.taksitampere.mobile.R

/**
 * The destination search of the pairing finalization: the address chosen becomes the paired ride's
 * destination (on the booking being made), then the search closes back to the finalization, which
 * reads it again.
 */
class DestinationViewModel(
    application: Application,
    addressSearch: AddressAutoCompleteSearch,
    suggestionDetails: FetchAddressSuggestionsDetailsUseCase,
    onDismiss: () -> Unit,
    private val selectAddressUseCase: SelectAddressUseCase,
) : SearchAddressViewModel(
    application = application,
    addressAutoCompleteHelper = addressSearch,
    fetchAddressSuggestionsDetailsUseCase = suggestionDetails,
    onDismiss = onDismiss,
    onAddFavourite = null,
    onFavouriteSelected = null,
) {
    override fun getHeaderTitle() = getAppString(R.string.pair_pay_destination_field_input)

    override suspend fun onSelection() {
        selectAddressUseCase(selectedAddress)
        requestDismiss()
    }

    override fun setupObservers() = Unit
}
