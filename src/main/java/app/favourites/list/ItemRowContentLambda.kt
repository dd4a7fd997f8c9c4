/*
 * Callback that calls FavouriteItemRow again with the item model, index and operator flag it
 * captured.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.favourites.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ItemRowContentLambda(
    private val owner: FavouriteListItemModel,
    private val index: Int,
    private val operator: Boolean,
    private val content: Int,
) : Function2<Composer, Int, Unit> {

    // Recomposes the row with its stored changed flags.
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is unused; content, with its lowest bit forced on, is passed through
        // updateChangedFlags instead.
        FavouriteItemRow(owner, index, operator, composer, updateChangedFlags(content or 1))
    }
}
