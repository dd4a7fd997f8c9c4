package app.favourite;

/**
 * Member injection of the add-favourite flow's activity; app.di4.ActivityCImpl implements it.
 */
public interface FavouriteActivityInjector {
  void injectAddFavouriteFlowActivity(
      com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity activity);
}
