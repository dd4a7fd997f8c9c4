/*
 * Applies a chosen favourite: it logs an analytics event for the favourite's type, saves its
 * address to the default field, then runs the search-selected step.
 */
package app.pickup

import app.analytics.CustomFavouriteEvent
import app.analytics.HomeFavouriteEvent
import app.analytics.WorkFavouriteEvent
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.trackEvent
import booking.model.DefaultFieldType

class FavouriteSelectedContinuation(private val favourite: DomainFavourite, private val viewModel: PickupViewModel) {
    suspend operator fun invoke() {
        // Only HOME, WORK and CUSTOM are tracked; any other type skips analytics but is still
        // saved.
        when (favourite.type) {
            DomainFavouriteType.HOME -> trackEvent(viewModel.analytics, HomeFavouriteEvent)
            DomainFavouriteType.WORK -> trackEvent(viewModel.analytics, WorkFavouriteEvent)
            DomainFavouriteType.CUSTOM -> trackEvent(viewModel.analytics, CustomFavouriteEvent)
            else -> {}
        }
        // Runs after tracking, so the address is saved before onSearchSelected is called.
        viewModel.addressRepository.saveAddress(DefaultFieldType, favourite.address)
        viewModel.onSearchSelected()
    }
}
