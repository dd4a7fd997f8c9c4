/*
 * Common type for favourites list entries, each identified by a nullable id.
 */
package app.favourites.list

interface FavouriteItem {
    val id: String?
}
