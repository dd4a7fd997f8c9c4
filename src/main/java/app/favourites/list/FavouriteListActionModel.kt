/*
 * Holds an optional id, label text and click callback as a FavouriteItem.
 */
package app.favourites.list

data class FavouriteListActionModel(
    override val id: String? = null,
    val text: String? = null,
    val onClick: (() -> Unit)? = null
) : FavouriteItem
