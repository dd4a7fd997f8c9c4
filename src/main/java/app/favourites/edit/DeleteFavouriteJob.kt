/*
 * Runs one favourite deletion. It shows the delete loader, records an analytics event for the
 * favourite's type and calls the delete use case. On success it reports the result and calls
 * onDeleted; on failure it restores the view and posts a failure message.
 */
package app.favourites.edit

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.DeleteFavouriteLoader
import app.dialogs.FavouriteDeleteFailureError
import app.analytics.FavouriteAddressDeleteConfirmSelectedEvent
import app.analytics.FavouriteHomeDeleteConfirmSelected
import app.analytics.FavouriteWorkDeleteConfirmSelectedEvent
import app.core.OneShotEvent
import app.result.UiState.UiError
import app.result.UiState.UiIdle

internal suspend fun DeleteFavouriteJob(viewModel: EditFavouriteViewModel, favourite: DomainFavourite) {
    viewModel.loaderEvent.postValue(OneShotEvent(DeleteFavouriteLoader))

    // track the confirmed delete by favourite type
    viewModel.dispatcherProvider.track(
        if (favourite.type == DomainFavouriteType.HOME) {
            FavouriteHomeDeleteConfirmSelected
        } else if (favourite.type == DomainFavouriteType.WORK) {
            FavouriteWorkDeleteConfirmSelectedEvent
        } else {
            // Any type other than HOME or WORK records the address event.
            FavouriteAddressDeleteConfirmSelectedEvent
        }
    )
    // Results other than UiIdle and UiError post nothing. The loader is still hidden by the
    // completion handler set in DeleteFavouriteAction.
    when (viewModel.deleteFavourite.deleteFavourite(favourite)) {
        is UiIdle -> {
            viewModel.deleteResult.postValue(OneShotEvent(FirstMarker))
            viewModel.onDeleted()
        }
        is UiError -> {
            // update the view back to the failed state
            viewModel.updateVisibility(0)
            viewModel.messageEvent.postValue(
                OneShotEvent(
                    FavouriteDeleteFailureError
                )
            )
        }
        else -> {}
    }
}
