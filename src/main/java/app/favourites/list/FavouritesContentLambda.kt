/*
 * A composable content lambda that captures every argument of FavouriteListContent and passes them
 * on unchanged when invoked. This lets the whole favourites list be handed over as a function that
 * takes a Composer.
 */
package app.favourites.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class FavouritesContentLambda(
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val isSelected: Boolean,
    private val onAddClick: () -> Unit,
    private val onItemSelected: (Int) -> Unit,
    private val favourites: List<FavouriteItem>
) :
    Function2<Composer?, Int?, Unit> {
    @Composable
    override fun invoke(
        composer: Composer?,
        params: Int?
    ) {
        // Both invocation parameters are ignored, so a new instance is needed whenever any
        // captured flag, callback or list changes.
        FavouriteListContent(
            showHeader = showHeader,
            showFooter = showFooter,
            isSelected = isSelected,
            onAddClick = onAddClick,
            onItemSelected = onItemSelected,
            favourites = favourites
        )
    }
}
