package app.favourites.flow

/** The navigation arguments of the add-favourite flow's address search. */
typealias AddFavouriteFlowAddressArgs = AddFavouriteFlowAddFavouriteAddressFragmentArgs
