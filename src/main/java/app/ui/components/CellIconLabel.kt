/*
 * Draws the trailing icon of an input cell as a composable function value: callers build it with
 * an item and invoke it. If the item has a trailingIcon, its own icon and description are drawn
 * untinted. Otherwise a default chevron drawable is drawn in the theme's primaryVariant colour.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.model.InputFieldModel
import app.ui.theme.AppDimens
import app.ui.theme.LocalAppColors
import fi.taksitampere.mobile.R

class CellIconLabel(
    val item: InputFieldModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val modifier = Modifier.padding(
            start = AppDimens.SpaceXsAlt2
        )
        // A null trailingIcon falls back to the chevron, and the chevron is the only case that
        // gets a tint.
        val iconRes = item.trailingIcon?.icon ?: R.drawable.ic_chevron_right
        val painter: Painter = painterResource(iconRes)
        val contentDescription = item.trailingIcon?.contentDescription ?: ""
        // A custom icon keeps its own colours; the default chevron uses the theme colour.
        val tint = if (item.trailingIcon != null) {
            Color.Unspecified
        } else {
            LocalAppColors.current.primaryVariant
        }
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier.size(
                AppDimens.SpaceTwentyAlt
            ),
            tint = tint
        )
    }
}
