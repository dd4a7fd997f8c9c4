/*
 * Lays out a payment method's cell as a Row, with the icon at the start and the texts stacked in a
 * Column beside it. A single spacing value sets both the horizontal and the vertical gaps.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.payment.methods2.PaymentMethodItemModel
import app.ui.theme.AppTypography
import app.ui.theme.LocalColorScheme

/**
 * A payment method shown as a card: its icon, its title (at most [maxLines] lines) and its note, [spacing]
 * apart. Tapping selects the method (its cell's onItemSelected with its id) only when [enabled].
 */
@Composable
fun showTextCard(
    payload: PaymentMethodItemModel,
    spacing: Dp,
    enabled: Boolean = true,
    maxLines: Int = 1,
    modifier: Modifier = Modifier,
) {
    // Everything drawn and the selection callback come from the cell model; the item model is read
    // only to reach it.
    val cell = payload.cellModel
    // One colour, primaryText, is used for the icon tint and for both texts.
    val colors = LocalColorScheme.current
    // When the card is disabled, the modifier is left without clickable, so the row takes no taps
    // and shows no ripple.
    Row(
        modifier = modifier.fillMaxWidth()
            .let { m -> if (enabled) m.clickable { cell.onItemSelected(cell.id) } else m },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // The icon is drawn with its own onClick cleared, which leaves taps to the row's modifier.
        cell.icon?.let { CellImage(action = it.copy(onClick = null), tint = colors.primaryText) }
        // The same spacing that separates the icon from the texts also separates the title from
        // the note.
        Column(verticalArrangement = Arrangement.spacedBy(spacing)) {
            // A null title or note is skipped entirely, so no blank line is left. Both texts share
            // maxLines and end in an ellipsis when cut.
            cell.title?.let {
                Text(text = it, color = colors.primaryText, maxLines = maxLines, overflow = TextOverflow.Ellipsis,
                    style = AppTypography.subHeadBold)
            }
            cell.note?.let {
                Text(text = it, color = colors.primaryText, maxLines = maxLines, overflow = TextOverflow.Ellipsis,
                    style = AppTypography.subHead)
            }
        }
    }
}
