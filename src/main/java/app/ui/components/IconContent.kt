/*
 * Wraps an ActionButton as a composable lambda that draws the button's icon resource, tinted with
 * the theme's onSurface colour and labelled with its content description.
 */
package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.components.ActionButton

class IconContent(val model: ActionButton) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val painter = painterResource(model.icon)
        val tint = MaterialTheme.colors.onSurface
        Icon(
            painter = painter,
            contentDescription = model.contentDescription,
            tint = tint
        )
    }
}
