package events

/**
 * Deleting the home favourite was confirmed, under the name the favourite actions sheet imports.
 */
typealias ConfirmDeleteHomeFavourite = app.analytics.FavouriteHomeDeleteConfirmSelected
