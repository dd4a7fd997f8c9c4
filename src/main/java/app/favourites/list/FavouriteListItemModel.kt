/*
 * Immutable row data for one favourite; every field defaults to null, and onItemSelected receives
 * the row's index.
 */
package app.favourites.list

import android.graphics.drawable.Drawable

data class FavouriteListItemModel(
    override val id: String? = null,
    val label: String? = null,
    val text: String? = null,
    val icon: Drawable? = null,
    val isAdded: Boolean? = null,
    val onItemSelected: ((index: Int) -> Unit)? = null,
) : FavouriteItem
