package events

/**
 * The delete action of a custom favourite was tapped, under the name the favourite actions sheet imports.
 */
typealias DeleteCustomFavourite = app.analytics.FavouriteAddressDeleteSelectedEvent
