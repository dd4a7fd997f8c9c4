package events

/**
 * The delete action of the home favourite was tapped, under the name the favourite actions sheet imports.
 */
typealias DeleteHomeFavourite = app.analytics.FavouriteHomeDeleteSelected
