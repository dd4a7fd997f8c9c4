/*
 * Records an analytics event for a chosen favourite. It picks the home, work or custom event from
 * the favourite's type and sends it through the view model's message source. The call suspends, so
 * it must run inside a coroutine.
 */
package app.addresssearch

import address.autocomplete.AddressAutoCompleteFavourite
import app.analytics.CustomFavouriteEvent
import app.analytics.HomeFavouriteEvent
import app.analytics.WorkFavouriteEvent
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.trackEventSuspend

internal class FavouriteSelectedSuspendLambda(private val selectedFavourite: AddressAutoCompleteFavourite, private val viewModel: AddressViewModel) {
	suspend fun invokeSuspend() {
		when (selectedFavourite.favourite.type) {
			DomainFavouriteType.HOME -> viewModel.messageSource.trackEventSuspend(HomeFavouriteEvent)
			DomainFavouriteType.WORK -> viewModel.messageSource.trackEventSuspend(WorkFavouriteEvent)
			DomainFavouriteType.CUSTOM -> viewModel.messageSource.trackEventSuspend(CustomFavouriteEvent)
		}
	}

}
