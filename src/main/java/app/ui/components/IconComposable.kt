/*
 * Draws the icon resource of the given ActionButton, tinted with the current theme's icon tint
 * color.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.ui.components.ActionButton
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import app.ui.theme.LocalAppColors

class IconComposable(
    val iconSource: ActionButton,
) {
    @Composable
    operator fun invoke() {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painterResource(iconSource.icon),
            null,
            tint = LocalAppColors.current.iconTint,
        )
    }
}
