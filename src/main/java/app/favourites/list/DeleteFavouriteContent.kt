/*
 * Draws a full-width, centred delete label for one favourite row as a composable content lambda.
 * Tapping the label calls onDeleteClick with this row's index through IndexSelectLambda. The box
 * uses FavouriteRowHeight, the same height constant the favourite rows use.
 */
package app.favourites.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fi.taksitampere.mobile.R
import app.ui.theme.LocalAppColors

/**
 * The index is captured when the object is built, so each row needs its own instance to report its
 * own position.
 */
internal class DeleteFavouriteContent(
    private val onDeleteClick: (Int) -> Unit,
    private val index: Int
) :
    Function2<Composer?, Int?, Unit> {
    /**
     * Neither parameter is read; the content depends only on the captured callback and index.
     */
    @Composable
    override fun invoke(
        composer: Composer?,
        params: Int?
    ) {
        Box(
            modifier = Modifier
                .height(FavouriteRowHeight)
                .fillMaxWidth()
                .clickable(onClick = IndexSelectLambda(onDeleteClick, index)),
            contentAlignment = Alignment.Center
        ) {
            // The label uses the shared generic delete string and the current theme's onSurface
            // colour.
            Text(
                text = stringResource(R.string.generic_delete),
                color = LocalAppColors.current.onSurface,
                textAlign = TextAlign.Center
            )
        }
    }
}
