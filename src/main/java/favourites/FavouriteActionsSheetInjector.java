package favourites;

import com.belronex.passengerapp.presentation.screens.favourites.FavouriteActionsBottomSheetFragment;

/** Injects the favourite actions sheet (the fragment component implements it). */
public interface FavouriteActionsSheetInjector {
    void injectFavouriteActionsBottomSheet(FavouriteActionsBottomSheetFragment fragment);
}
