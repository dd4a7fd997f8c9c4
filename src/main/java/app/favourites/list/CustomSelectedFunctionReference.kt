/*
 * Wraps the favourites list view model as an (Int) -> Unit callback that selects a custom
 * favourite by its index.
 */
package app.favourites.list

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

internal class CustomSelectedFunctionReference(
    private val viewModel: FavouritesListViewModel
) :
    Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // The CUSTOM type is set first, so selectFavourite runs after the view model's selected
        // type has already changed.
        viewModel.setSelectedType(DomainFavouriteType.CUSTOM)
        viewModel.selectFavourite(index)
    }
}
