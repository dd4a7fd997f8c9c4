/*
 * A composable content lambda that renders FavouriteListSectionItem from captured values. It also
 * forwards an (Int) -> Unit click callback, so the item can report a selection by index; the
 * invocation parameters are unused.
 */
package app.favourites.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class FavouriteSectionWithClickContent(
    private val favourite: FavouriteListItemModel,
    private val sectionType: Int,
    private val isEditable: Boolean,
    private val onItemClick: (Int) -> Unit
) :
    Function2<Composer?, Int?, Unit> {
    @Composable
    override fun invoke(
        composer: Composer?,
        params: Int?
    ) {
        FavouriteListSectionItem(
            favourite = favourite,
            sectionType = sectionType,
            isEditable = isEditable,
            onItemClick = onItemClick
        )
    }
}
