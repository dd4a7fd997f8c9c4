/*
 * Draws a vertical spacer in the color given at construction.
 */
package app.ui.components

import androidx.compose.runtime.Composable

class SpacerComposable(
    val color: Long
) {
    @Composable
    operator fun invoke() {
        ButtonComponents.VerticalSpacer(
            color = color
        )
    }
}
