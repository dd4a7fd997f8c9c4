/*
 * Colors for a banner: its cell colors plus background and border.
 */
package app.model

import app.ui.components.SimpleCellColors
import app.ui.theme.ColorValue

data class BannerColors(
    val cellColors: SimpleCellColors,
    val backgroundColor: ColorValue,
    val borderColor: ColorValue
)
