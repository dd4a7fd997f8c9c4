/*
 * Colours for a simple cell; the two-argument constructor sets both icon tints to
 * Color.Unspecified.
 */
package app.ui.components

import androidx.compose.ui.graphics.Color

data class SimpleCellColors(
    val titleColor: Color,
    val subtitleColor: Color,
    val startIconTint: Color,
    val endIconTint: Color
) {

    constructor(titleColor: Color, subtitleColor: Color) : this(
        titleColor,
        subtitleColor,
        Color.Unspecified,
        Color.Unspecified
    )
}
