package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp

/**
 * An icon button: the drawable, its size (null keeps the caller's default), its accessibility
 * text and the action on tap (null when the icon is only shown).
 */
data class ActionButton(
    @DrawableRes val icon: Int,
    val iconSize: Dp? = null,
    val contentDescription: String? = null,
    /** A label beside the icon and the part of it shown in bold (text buttons). */
    val text: String? = null,
    val highlightedText: String? = null,
    /** Last, so callers can pass it as a trailing lambda. */
    val onClick: (() -> Unit)? = null,
)
