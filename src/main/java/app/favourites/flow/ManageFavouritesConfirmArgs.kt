package app.favourites.flow

/** The navigation arguments of the manage-favourites flow's confirm screen. */
typealias ManageFavouritesConfirmArgs = ManageFavouritesFlowConfirmFavouriteFragmentArgs
