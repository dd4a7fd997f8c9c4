package app.favourites.list

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment
import favourites.actions.FavouriteActionsViewModel

/**
 * The favourites list fetches its favourites again once the actions sheet over it (its view model [actions] shared
 * through the activity) has deleted one: the list stays resumed under the sheet, so its onResume fetch doesn't run.
 */
fun FavouritesListFragment.refetchAfterSheetDeletes(actions: FavouriteActionsViewModel) {
    actions.deleteState.observe(this) { if (it.getContentIfNotHandled() != null) viewModel.onShown() }
}
