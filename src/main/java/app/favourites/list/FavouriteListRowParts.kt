package app.favourites.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography

/** How far a favourite row slides to reveal its delete action. */
val SwipeActionWidth: Dp = revealWidth.dp

/** A favourite row that slides to reveal [actionsRow] when [enabled] (see [DragToReveal]). */
@Composable
fun SwipeableRow(
    modifier: Modifier,
    revealDistance: Dp,
    enabled: Boolean,
    actionsRow: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = DragToReveal(modifier, revealDistance, enabled, actionsRow, content)

/** Only saved favourites (not the "add home/work" rows) can be deleted. */
val FavouriteListItemModel.isDeletable: Boolean?
    get() = isAdded

/** Selecting the row at a list position. */
val FavouriteListItemModel.onClick: (Int) -> Unit
    get() = { index -> onItemSelected?.invoke(index) }

/** The bold and regular type sets, and their medium (body) style, as the favourites rows name them. */
val AppTypography.Companion.bold: AppTypography
    get() = accent

val AppTypography.Companion.regular: AppTypography
    get() = base

val AppTypography.medium: TextStyle
    get() = bodyText
