package app.pickup

import app.analytics.RecentAddressEvent
import booking.model.DefaultFieldType
import com.belronex.passengerapp.presentation.base.trackEvent
import app.domain.recent.DomainRecent

/**
 * Runs a recent place picked on the pickup sheet, as FavouriteSelectedContinuation runs a
 * favourite: tracked, its address saved as the destination, then the booking flow goes on.
 */
class RecentSelectedContinuation(private val recent: DomainRecent, private val viewModel: PickupViewModel) {
    suspend operator fun invoke() {
        trackEvent(viewModel.analytics, RecentAddressEvent)
        // The address is saved before onSearchSelected runs, so that step reads the new address.
        viewModel.addressRepository.saveAddress(DefaultFieldType, recent.address)
        viewModel.onSearchSelected()
    }
}
