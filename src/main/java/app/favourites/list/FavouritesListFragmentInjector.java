package app.favourites.list;

/**
 * Member injection of the favourites list; app.di4.FragmentCImpl implements it.
 */
public interface FavouritesListFragmentInjector {
  void injectFavouritesListFragment(
      com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment fragment);
}
