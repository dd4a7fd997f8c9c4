package events

/**
 * The delete action of the work favourite was tapped, under the name the favourite actions sheet imports.
 */
typealias DeleteWorkFavourite = app.analytics.FavouriteWorkDeleteSelectedEvent
