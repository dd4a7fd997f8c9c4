/*
 * View model for choosing a pickup address. It passes its collaborators straight to
 * SearchAddressViewModel and uses the pickup string as the header title. When observers are set
 * up, it tracks PrebookUpdatePickupViewed through the navigator. On selection it runs the select
 * use case on selectedAddress, then fires the pickup set action and finally requests dismissal, in
 * that order.
 */
package app.addresssearch

import android.app.Application
import app.address.AddressRepository
import lg.AnalyticsTracker
import app.analytics.PrebookUpdatePickupViewed
import app.bindings.CreateFavouriteAction
import com.belronex.core.domain.model.favourites.DomainFavourite
import app.bindings.PickupAddressDismissReference
import app.bindings.PickupAddressSetAction
import app.cancellation.CancellationFlow
import app.ui2.getAppString
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R

class PrebookingPickupAddressViewModel(
	application: Application,
	addressRepository: address.autocomplete.AddressAutoCompleteSearch,
	analyticsTracker: app.suggestions.FetchAddressSuggestionsDetailsUseCase,
	pickupAddressDismissReference: PickupAddressDismissReference,
	createFavouriteAction: CreateFavouriteAction,
	favouriteActionsAction: (DomainFavourite) -> Unit,
	private val navigator: CancellationFlow,
	private val selectAddressUseCase: SelectAddressUseCase,
	pickupAddressSetAction: PickupAddressSetAction,
) : SearchAddressViewModel(
	application,
	addressRepository,
	analyticsTracker,
	pickupAddressDismissReference,
	createFavouriteAction,
	favouriteActionsAction
) {
	/**
	 * The set action is held as a plain () -> Unit, so it only signals that a selection happened;
	 * the address itself reaches the rest of the app through selectAddressUseCase.
	 */
	private val onAddressSelected: () -> Unit = pickupAddressSetAction

	override fun getHeaderTitle() = getAppString(R.string.generic_header_pickup)

	override fun setupObservers() {
		trackAsync(navigator, PrebookUpdatePickupViewed)
	}

	override suspend fun onSelection() {
		selectAddressUseCase(selectedAddress)
		onAddressSelected.invoke()
		requestDismiss()
	}
}
