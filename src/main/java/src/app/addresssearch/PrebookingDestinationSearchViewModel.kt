/*
 * Handles the prebooking destination search screen on top of SearchAddressViewModel. Dismissal and
 * the favourite callbacks arrive here as plain function types rather than binding references.
 * Selecting an address stores it through SelectPrebookingAddressUseCase, notifies
 * OnPrebookingDestinationSetRef and closes the screen.
 */
package app.addresssearch

import android.app.Application
import address.autocomplete.AddressAutoCompleteSearch
import analytics.AnalyticsTracker
import app.suggestions.FetchAddressSuggestionsDetailsUseCase
import com.belronex.passengerapp.presentation.base.trackAsync
import app.analytics.PrebookUpdateDestinationViewed
import app.bindings.OnPickupAddressDismissedRef2
import app.bindings.GoToCreateFavouriteRef4
import app.bindings.GoToFavouriteActionsRef4
import app.bindings.OnPrebookingDestinationSetRef
import app.ui2.getAppString
import fi.taksitampere.mobile.R

/**
 * dismissAction, createFavouriteAction and favouriteActionsReference go to the base class
 * unchanged as onDismiss, onAddFavourite and onFavouriteSelected.
 */
class PrebookingDestinationSearchViewModel(
    application: Application,
    addressRepository: AddressAutoCompleteSearch,
    analyticsTracker: FetchAddressSuggestionsDetailsUseCase,
    dismissAction: () -> Unit,
    createFavouriteAction: (app.booking.ContentAction.CreateFavourite) -> Unit,
    favouriteActionsReference: (com.belronex.core.domain.model.favourites.DomainFavourite) -> Unit,
    private val tracker: AnalyticsTracker,
    private val selectAddressUseCase: SelectPrebookingAddressUseCase,
    private val onAddressSelected: OnPrebookingDestinationSetRef
) : SearchAddressViewModel(
    application = application,
    addressAutoCompleteHelper = addressRepository,
    fetchAddressSuggestionsDetailsUseCase = analyticsTracker,
    onDismiss = dismissAction,
    onAddFavourite = createFavouriteAction,
    onFavouriteSelected = favouriteActionsReference
) {

    /**
     * The header uses the generic destination string, not a prebooking-specific one.
     */
    override fun getHeaderTitle() = getAppString(R.string.generic_header_destination)

    /**
     * Storing, notifying and dismissing run one after another in this suspend function. If the use
     * case throws, neither the callback nor the dismiss happens.
     */
    override suspend fun onSelection() {
        selectAddressUseCase(selectedAddress)
        onAddressSelected()
        requestDismiss()
    }

    /**
     * Only PrebookUpdateDestinationViewed is tracked, and nothing is observed.
     */
    override fun setupObservers() {
        trackAsync(tracker, PrebookUpdateDestinationViewed)
    }
}
