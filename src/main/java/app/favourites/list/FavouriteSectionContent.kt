/*
 * A composable content lambda that draws one favourite through FavouriteItemRow. It uses the
 * favourite, section type and editability captured at construction, and ignores the composer
 * arguments.
 */
package app.favourites.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class FavouriteSectionContent(
    private val favourite: FavouriteListItemModel,
    private val sectionType: Int,
    private val isEditable: Boolean
) :
    Function2<Composer?, Int?, Unit> {
    @Composable
    override fun invoke(
        composer: Composer?,
        params: Int?
    ) {
        FavouriteItemRow(
            favourite = favourite,
            sectionType = sectionType,
            isEditable = isEditable,
        )
    }
}
