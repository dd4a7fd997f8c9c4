/*
 * Runs the confirmed delete of one favourite: it posts DeleteFavouriteLoader, tracks a
 * type-specific confirm event, then calls deleteFavouriteUseCase and updates view model state from
 * the result.
 */
package app.favourites.list

import app.analytics.FavouriteAddressDeleteConfirmSelectedEvent
import app.analytics.FavouriteHomeDeleteConfirmSelected
import app.analytics.FavouriteWorkDeleteConfirmSelectedEvent
import app.core.OneShotEvent
import app.dialogs.FavouriteDeleteFailureError
import app.result.UiResult
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.DeleteFavouriteLoader

internal suspend fun onConfirmDelete(
    viewModel: com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel,
    favourite: DomainFavourite,
) {
    viewModel.loaderEvent.postValue(OneShotEvent(DeleteFavouriteLoader))
    // HOME and WORK each have their own event; every other type falls back to the address event.
    when (favourite.type) {
        DomainFavouriteType.HOME -> FavouriteHomeDeleteConfirmSelected
        DomainFavouriteType.WORK -> FavouriteWorkDeleteConfirmSelectedEvent
        else -> FavouriteAddressDeleteConfirmSelectedEvent
    }.let {
        viewModel.analytics.track(it)
    }
    // UiIdle clears pendingDeleteFavourite and calls onShown; UiError calls updateVisibility(0)
    // and posts FavouriteDeleteFailureError as a one-shot event.
    when (viewModel.deleteFavouriteUseCase.execute(favourite)) {
        is UiResult.UiIdle -> {
            viewModel.pendingDeleteFavourite = null
            viewModel.onShown()
        }
        is UiResult.UiError -> {
            viewModel.updateVisibility(0)

            viewModel.errorEvent.postValue(OneShotEvent(FavouriteDeleteFailureError))
        }
    }
}
