package events

/**
 * Deleting the work favourite was confirmed, under the name the favourite actions sheet imports.
 */
typealias ConfirmDeleteWorkFavourite = app.analytics.FavouriteWorkDeleteConfirmSelectedEvent
