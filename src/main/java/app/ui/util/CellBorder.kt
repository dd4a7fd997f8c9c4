package app.ui.util

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Draws the outline of a cell: [width] dp of [color] along [shape]. An unspecified colour draws
 * no outline.
 */
fun Modifier.cellBorder(width: Int, color: Color, shape: Shape): Modifier =
    if (color == Color.Unspecified) this else this.border(width.dp, color, shape)
