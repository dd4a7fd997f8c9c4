/*
 * Handles the delivery pickup search screen on top of SearchAddressViewModel. It uses the pickup
 * title and SelectPickupAddressUseCase and sends a pickup-viewed event. The base class gets the
 * search helper, the details use case, and the pickup-specific dismiss and favourite references.
 */
package app.addresssearch

import android.app.Application
import address.autocomplete.AddressAutoCompleteSearch
import app.suggestions.FetchAddressSuggestionsDetailsUseCase
import com.belronex.passengerapp.presentation.base.trackAsync
import analytics.AnalyticsTracker
import app.analytics.DeliveryUpdatePickupViewed
import app.bindings.DeliveryPickupDismissAction
import app.bindings.DeliveryPickupSetAction
import app.bindings.DeliveryPickupCreateFavouriteRef
import app.bindings.DeliveryPickupFavouriteActionsRef
import app.ui2.getAppString
import fi.taksitampere.mobile.R

class DeliveryPickupSearchViewModel(
    application: Application,
    addressRepository: AddressAutoCompleteSearch,
    analyticsTracker: FetchAddressSuggestionsDetailsUseCase,
    dismissAction: DeliveryPickupDismissAction,
    createFavouriteRef: DeliveryPickupCreateFavouriteRef,
    favouriteActionsRef: DeliveryPickupFavouriteActionsRef,
    private val tracker: AnalyticsTracker,
    private val selectAddressUseCase: SelectPickupAddressUseCase,
    private val onAddressSelected: DeliveryPickupSetAction
) : SearchAddressViewModel(
    application = application,
    addressAutoCompleteHelper = addressRepository,
    fetchAddressSuggestionsDetailsUseCase = analyticsTracker,
    onDismiss = dismissAction,
    onAddFavourite = createFavouriteRef,
    onFavouriteSelected = favouriteActionsRef
) {

    /**
     * The header text comes from the delivery pickup title string resource.
     */
    override fun getHeaderTitle() = getAppString(R.string.delivery_form_pickup_title)

    /**
     * The pickup is stored through the use case before DeliveryPickupSetAction runs.
     * requestDismiss comes last, so the screen stays open until both have returned.
     */
    override suspend fun onSelection() {
        selectAddressUseCase(selectedAddress)
        onAddressSelected()
        requestDismiss()
    }

    /**
     * Setting up observers here only records DeliveryUpdatePickupViewed, and registers nothing.
     */
    override fun setupObservers() {
        trackAsync(tracker, DeliveryUpdatePickupViewed)
    }
}
