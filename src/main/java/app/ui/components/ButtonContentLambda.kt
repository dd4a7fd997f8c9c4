/*
 * Renders a chip's image through ActionIcon, tinting it with the theme's primaryVariant only when
 * tinted is true.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.model.ChipModel
import app.ui.theme.LocalAppColors

@Composable
fun ButtonContentLambda(chip: ChipModel, tinted: Boolean) {
    val tint = if (tinted) LocalAppColors.current.primaryVariant else null
    ActionIcon(model = chip.image, tint = tint)
}
