package events

/**
 * Deleting a custom favourite was confirmed, under the name the favourite actions sheet imports.
 */
typealias ConfirmDeleteCustomFavourite = app.analytics.FavouriteAddressDeleteConfirmSelectedEvent
