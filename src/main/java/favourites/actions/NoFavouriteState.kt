/*
 * Marker posted through deleteState once a favourite delete attempt finishes.
 */
package favourites.actions

object NoFavouriteState
