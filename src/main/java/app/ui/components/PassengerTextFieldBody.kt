/*
 * Draws the button labels from the held state, timeout, text styles and enabled flag, with no
 * animation or condition around them. It makes the same call as the false branch of
 * AnimatedContentBody.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.model.PrimaryButtonModel

class PassengerTextFieldBody(
    val state: PrimaryButtonModel,
    val timeout: Long,
    val style: androidx.compose.ui.text.TextStyle,
    val textStyle: androidx.compose.ui.text.TextStyle,
    val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        ButtonComponents.ButtonLabels(
            state,
            timeout,
            style,
            textStyle,
            enabled,
        )
    }
}
