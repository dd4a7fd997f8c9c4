package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A tappable list row: leading content, the main content filling the width between, trailing
 * content. Each slot gets the modifier that places it in the row.
 */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    leadingContent: @Composable (Modifier) -> Unit = {},
    content: @Composable (Modifier) -> Unit,
    trailingContent: @Composable (Modifier) -> Unit = {},
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent(Modifier)
        content(Modifier.weight(1f))
        trailingContent(Modifier)
    }
}
