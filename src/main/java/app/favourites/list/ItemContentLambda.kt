/*
 * Callback that calls AddFavouriteRow again with the owner and isEnabled it captured.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.favourites.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ItemContentLambda(
    private val owner: FavouriteListActionModel,
    private val isEnabled: Boolean,
    private val content: Int,
) : Function2<Composer, Int, Unit> {

    // Recomposes the row with its stored changed flags.
    override fun invoke(composer: Composer, flags: Int) {
        // Ignores the flags argument and passes the stored content value, with its lowest bit set,
        // through updateChangedFlags instead.
        AddFavouriteRow(owner, isEnabled, composer, updateChangedFlags(content or 1))
    }
}
