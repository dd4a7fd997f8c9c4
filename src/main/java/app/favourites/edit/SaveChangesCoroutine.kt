/*
 * Saves one favourite for EditFavouriteViewModel and reports the outcome through the view model's
 * observable fields. It first posts the save loader event and tracks a save event chosen by
 * favourite type, the same way the delete flow does. It then awaits nameStore.save and posts
 * either a success marker or a re-enabled save action with a failure message.
 */
package app.favourites.edit

import app.analytics.FavouriteAddressSaveSelected
import app.analytics.FavouriteHomeSaveSelected
import app.analytics.FavouriteWorkSaveSelected
import app.core.OneShotEvent
import app.dialogs.FavouriteSaveFailureError
import app.result.UiState
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.SaveFavouriteLoaderInput

internal class SaveChangesCoroutine(
    private val viewModel: EditFavouriteViewModel,
    private val favourite: DomainFavourite,
) {
    suspend fun invokeSuspend() {
        // Posted before the suspending save call, so the loader event always precedes the result.
        viewModel.loaderEvent.postValue(OneShotEvent(SaveFavouriteLoaderInput))

        viewModel.dispatcherProvider.track(
            when (favourite.type) {
                DomainFavouriteType.HOME -> FavouriteHomeSaveSelected
                DomainFavouriteType.WORK -> FavouriteWorkSaveSelected
                else -> FavouriteAddressSaveSelected
            }
        )

        // Only UiIdle and UiError act; any other returned state leaves the screen as it was posted
        // before the save.
        when (val result = viewModel.nameStore.save(favourite)) {
            is UiState.UiIdle -> {
                viewModel.deleteResult.postValue(OneShotEvent(SuccessMarker))
                viewModel.postToggleSave()
            }
            is UiState.UiError -> {
                // Re-enable the save action and report the failure
                viewModel.screenState.postValue(
                    viewModel.screenState.value?.copy(action = viewModel.createSaveMenuItem(true))
                )
                viewModel.updateVisibility(0)
                viewModel.messageEvent.postValue(OneShotEvent(FavouriteSaveFailureError))
            }
        }
    }
}
