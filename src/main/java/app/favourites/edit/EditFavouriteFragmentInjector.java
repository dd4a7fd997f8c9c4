package app.favourites.edit;

/**
 * Member injection of the favourite edit screen; app.di4.FragmentCImpl implements it.
 */
public interface EditFavouriteFragmentInjector {
  void injectEditFavouriteFragment(
      com.belronex.passengerapp.presentation.screens.favourites.editfavourite.EditFavouriteFragment fragment);
}
