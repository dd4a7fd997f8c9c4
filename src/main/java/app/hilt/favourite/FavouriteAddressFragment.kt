/*
 * Base fragment for the add and edit address screens. Each address its view model posts is copied
 * into the favourite held by the view model that getFavouriteViewModel returns.
 */
package app.hilt.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.addresssearch.ComposeScreenFragment
import app.favourite.BaseFavouriteViewModel

abstract class FavouriteAddressFragment<T : FavouriteAddressViewModel>(
    viewModelClass: Class<T>
) : ComposeScreenFragment<T>(viewModelClass) {

    abstract fun getFavouriteViewModel(): BaseFavouriteViewModel

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is tied to the view lifecycle and registered before the view is built. If
        // favourites holds no value, the copy is null and null is posted.
        viewModel.addressData.observe(viewLifecycleOwner) {
            val favouriteViewModel = getFavouriteViewModel()
            favouriteViewModel.favourites.postValue(
                favouriteViewModel.favourites.value?.copy(address = it))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
