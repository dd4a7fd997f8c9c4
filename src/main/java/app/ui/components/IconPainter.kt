package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp

/**
 * An icon of the app's drawables drawn at a square size.
 */
data class IconPainter(
    @DrawableRes val resId: Int,
    val size: Dp,
)
