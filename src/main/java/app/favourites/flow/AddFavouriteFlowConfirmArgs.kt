package app.favourites.flow

/** The navigation arguments of the add-favourite flow's confirm screen. */
typealias AddFavouriteFlowConfirmArgs = AddFavouriteFlowConfirmFavouriteFragmentArgs
