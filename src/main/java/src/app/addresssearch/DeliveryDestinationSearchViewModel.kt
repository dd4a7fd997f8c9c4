/*
 * Handles the delivery destination search screen on top of SearchAddressViewModel. It supplies the
 * header title, reports a view event when observers are set up, and on selection stores the chosen
 * address and closes the screen. Search, suggestion details, dismissal and favourites are passed
 * to the base class through the constructor.
 */
package app.addresssearch

import android.app.Application
import address.autocomplete.AddressAutoCompleteSearch
import app.suggestions.FetchAddressSuggestionsDetailsUseCase
import com.belronex.passengerapp.presentation.base.trackAsync
import analytics.AnalyticsTracker
import app.analytics.DeliveryUpdateDestinationViewed
import app.bindings.DeliveryAddressDismissAction
import app.bindings.DeliveryAddressSetAction
import app.bindings.FavouriteViewModelCreateFavouriteRef
import app.bindings.GoToFavouriteActionsRef
import app.ui2.getAppString
import fi.taksitampere.mobile.R

class DeliveryDestinationSearchViewModel(
    application: Application,
    addressRepository: AddressAutoCompleteSearch,
    analyticsTracker: FetchAddressSuggestionsDetailsUseCase,
    dismissAction: DeliveryAddressDismissAction,
    createFavouriteRef: FavouriteViewModelCreateFavouriteRef,
    favouriteActionsRef: GoToFavouriteActionsRef,
    private val tracker: AnalyticsTracker,
    private val selectAddressUseCase: SelectAddressUseCase,
    private val onAddressSelected: DeliveryAddressSetAction
) : SearchAddressViewModel(
    application = application,
    addressAutoCompleteHelper = addressRepository,
    fetchAddressSuggestionsDetailsUseCase = analyticsTracker,
    onDismiss = dismissAction,
    onAddFavourite = createFavouriteRef,
    onFavouriteSelected = favouriteActionsRef
) {

    /**
     * The title is read from the delivery destination string resource each time it is requested.
     */
    override fun getHeaderTitle() = getAppString(R.string.delivery_form_destination_title)

    /**
     * Order matters: the use case stores selectedAddress first, then the listener is told, and
     * only then is a dismiss requested. The screen therefore closes after the address has been
     * handed on.
     */
    override suspend fun onSelection() {
        selectAddressUseCase(selectedAddress)
        onAddressSelected()
        requestDismiss()
    }

    /**
     * No observers are registered here, only the destination-viewed event sent through trackAsync.
     */
    override fun setupObservers() {
        trackAsync(tracker, DeliveryUpdateDestinationViewed)
    }
}
