package app.favourites.flow

/** The favourite actions sheet's arguments (the chosen favourite, "favourite"), under the name the sheet imports. */
typealias FavouriteActionsSheetArgs = FavouriteActionsBottomSheetFragmentArgs
