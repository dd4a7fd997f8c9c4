/*
 * Starts the confirmed deletion of one favourite through the fragment's view model, first updating
 * visibility and then running the delete in the background.
 */
package app.favourites.list

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConfirmDeleteFavouriteLambda(
    private val fragment: FavouritesListFragment,
    private val favourite: DomainFavourite,
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.updateVisibility(2)
        // The job runs in viewModelScope on Dispatchers.IO, and DeleteErrorLambda runs when it
        // ends, whatever the outcome.
        viewModel.viewModelScope.launch(Dispatchers.IO) { onConfirmDelete(viewModel, favourite) }
            .invokeOnCompletion(DeleteErrorLambda(viewModel))
    }

}
