package app.favourites.flow

/** The navigation arguments of the manage-favourites flow's address search. */
typealias ManageFavouritesAddressArgs = ManageFavouritesFlowAddFavouriteAddressFragmentArgs
