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
    val onClick: (() -> Unit)? = null,
)
