/*
 * Supplies the content for an animated switch on a boolean. True draws a vertical spacer in the
 * theme's primary variant color. False draws the button labels built from the held state, timeout,
 * two text styles and enabled flag.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.model.PrimaryButtonModel
import app.ui.theme.LocalAppColors

class AnimatedContentBody(
    val state: PrimaryButtonModel,
    val timeout: Long,
    val style: androidx.compose.ui.text.TextStyle,
    val textStyle: androidx.compose.ui.text.TextStyle,
    val enabled: Boolean,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: androidx.compose.animation.AnimatedContentScope,
        it: Boolean,
    ): kotlin.Unit{
        // The spacer color is read from the current theme during composition, not taken from a
        // constructor value.
        if (it) {
            ButtonComponents.VerticalSpacer(LocalAppColors.current.primaryVariant)
        } else {
            if (!it) {
                ButtonComponents.ButtonLabels(
                    state,
                    timeout,
                    style,
                    textStyle,
                    enabled
                )
            }
        }
    }
}
