/*
 * Destination variant of the shared address search view model. It supplies the destination header
 * title and records a destination-search analytics event from setupObservers. On selection it
 * stores the chosen address as the destination, runs the confirmation callback and then closes the
 * screen.
 */
package app.addresssearch

import android.app.Application
import app.analytics.DestinationSearchEvent
import app.data.AddressRepository
import app.destination.DestinationSelector
import app.domain.AnalyticsTracker
import app.flow.ConfirmationCallback
import app.flow.SearchFlowHandler
import app.flow.SearchFlowListener
import app.flow.SearchFlowNavigator
import app.navigation.Navigator
import app.resources.getAppString
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R

class DestinationAddressViewModel(
    application: Application,
    addressRepository: AddressRepository,
    analyticsTracker: AnalyticsTracker,
    searchFlowHandler: SearchFlowHandler,
    searchFlowListener: SearchFlowListener,
    searchFlowNavigator: SearchFlowNavigator,
    private val navigator: Navigator,
    private val destinationSelector: DestinationSelector,
    private val onConfirmed: ConfirmationCallback,
) : SearchAddressViewModel(application, addressRepository, analyticsTracker, searchFlowHandler, searchFlowListener, searchFlowNavigator) {

    /**
     * This is a getter, so the string resource is looked up on each access rather than stored
     * once.
     */
    override val headerTitle: String get() = getAppString(R.string.generic_header_destination)

    override fun setupObservers() {
        trackAsync(navigator, DestinationSearchEvent)
    }

    /**
     * Order matters here. The destination is stored before onConfirmed runs, and dismissal is
     * requested only after the callback returns.
     */
    override suspend fun onSelection() {
        destinationSelector.setDestination(selectedAddress)
        onConfirmed()
        requestDismiss()
    }
}
