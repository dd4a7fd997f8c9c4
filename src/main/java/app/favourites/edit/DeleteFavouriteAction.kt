/*
 * Starts deleting the edited favourite from the fragment's view model, runs DeleteFavouriteJob on
 * the IO dispatcher, and hides the loader through DeleteErrorHandler once the job ends.
 */
package app.favourites.edit

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.screens.favourites.editfavourite.EditFavouriteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeleteFavouriteAction(
    private val fragment: EditFavouriteFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment.screenViewModel) {
            // Nothing happens when no favourite is set.
            favourite?.let { favourite ->
                updateVisibility(2)
                // the loader is hidden once the delete job completes, whatever its outcome
                viewModelScope.launch(Dispatchers.IO) {
                    DeleteFavouriteJob(this@with, favourite)
                }.invokeOnCompletion(DeleteErrorHandler(this@with))
            }
        }
    }
}
