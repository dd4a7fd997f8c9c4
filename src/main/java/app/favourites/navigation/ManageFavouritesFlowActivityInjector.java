package app.favourites.navigation;

/**
 * Member injection of the manage-favourites flow's activity; app.di4.ActivityCImpl implements it.
 */
public interface ManageFavouritesFlowActivityInjector {
  void injectManageFavouritesFlowActivity(
      com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity activity);
}
