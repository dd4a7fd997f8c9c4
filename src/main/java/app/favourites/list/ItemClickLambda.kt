/*
 * Turns a row index into a delete request: it tracks the selection in the background and posts a
 * DeleteRequest event.
 */
package app.favourites.list

import androidx.lifecycle.viewModelScope
import app.core.OneShotEvent
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ItemClickLambda(private val viewModel: FavouritesListViewModel) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        // The id found at this index in favouritesList picks the favourite from getFavourites();
        // if the list, the id or the match is null, nothing happens.
        viewModel.favouritesList.value?.get(index)?.id?.let { id ->
            viewModel.getFavourites().find { it?.id == id }?.let { favourite ->
                viewModel.viewModelScope.launch(Dispatchers.IO) { onDeleteSelected(viewModel, favourite) }
                viewModel.deleteEvent.postValue(OneShotEvent(FavouritesListViewModel.DeleteRequest(favourite)))
            }
        }
    }
}
