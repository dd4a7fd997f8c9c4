package favourites.actions

/**
 * The view model of the favourite actions sheet (edit, delete) opened from the booking screen,
 * under the name the screens that follow its deletions import.
 */
typealias FavouriteActionsViewModel = HistoryFavouriteActionsViewModel
