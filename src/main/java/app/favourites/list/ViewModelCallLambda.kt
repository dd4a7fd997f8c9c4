/*
 * No-argument callback that forwards to the view model's requestDismiss(), holding only the view
 * model reference.
 */
package app.favourites.list

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel

internal class ViewModelCallLambda(private val viewModel: FavouritesListViewModel) : Function0<Unit> {

    override fun invoke() {
        viewModel.requestDismiss()
    }
}
