/*
 * Contract a Hilt component implements so the favourite-address fragment receives its
 * dependencies.
 */
package app.hilt.favourite;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress.EditFavouriteAddressFragment;

public interface EditFavouriteAddressFragmentInjector {
    void injectEditFavouriteAddressFragment(EditFavouriteAddressFragment fragment);
}
