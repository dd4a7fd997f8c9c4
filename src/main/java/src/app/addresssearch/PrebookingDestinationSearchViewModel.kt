package app.addresssearch

import android.app.Application
import analytics.AnalyticsTracker
import app.analytics.PrebookUpdateDestinationViewed
import app.bindings.DestinationAddressDismissedAction
import app.bindings.CreateFavouriteCoAction
import app.bindings.FavouriteActionsReference
import app.bindings.DestinationAddressSetAction
import app.ui2.getAppString
import fi.taksitampere.mobile.R

/**
 * Destination search for prebooking. The header uses the generic destination title.
 */
class PrebookingDestinationSearchViewModel(
    application: Application,
    addressRepository: AddressRepository,
    analyticsTracker: AnalyticsTracker,
    dismissAction: DestinationAddressDismissedAction,
    createFavouriteAction: CreateFavouriteCoAction,
    favouriteActionsReference: FavouriteActionsReference,
    private val tracker: AnalyticsTracker,
    private val selectAddressUseCase: SelectPrebookingAddressUseCase,
    private val onAddressSelected: DestinationAddressSetAction
) : SearchAddressViewModel(
    application = application,
    addressRepository = addressRepository,
    analyticsTracker = analyticsTracker,
    dismissAction = dismissAction,
    createFavouriteRef = createFavouriteAction,
    favouriteActionsRef = favouriteActionsReference
) {

    override fun getHeaderTitle() = getAppString(R.string.generic_header_destination)

    /**
     * Saves the destination, signals it, then dismisses. Dismissing earlier could close the screen
     * before the address is stored.
     */
    override suspend fun onSelection() {
        selectAddressUseCase(selectedAddress)
        onAddressSelected()
        requestDismiss()
    }

    /**
     * Only records the prebooking destination viewed event.
     */
    override fun setupObservers() {
        trackAsync(tracker, PrebookUpdateDestinationViewed)
    }
}
