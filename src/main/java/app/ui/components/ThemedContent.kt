/*
 * Shows the icon resource resolved from an IconModel through iconRes, tinted with the theme's
 * iconTint, with a null content description so accessibility services treat it as decorative.
 */
package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.model.IconModel
import app.model.iconRes
import app.ui.theme.AppTheme

@Composable
fun ThemedContent(model: IconModel) {
    Icon(
        painter = painterResource(model.iconRes),
        contentDescription = null,
        tint = AppTheme.colors.iconTint
    )
}
