/*
 * Stacks a heading and a body text, both in the theme's primaryVariant color, with a SpaceTwelve
 * gap between them and the same amount of padding below the pair.
 */
package app.norvatix.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalColorScheme

@Composable
fun titleText(modifier: Modifier = Modifier, title: String, text: String) {
    Column(
        modifier = modifier.padding(bottom = AppDimens.SpaceTwelve)
    ) {
        Text(
            text = title,
            color = LocalColorScheme.current.primaryVariant,
            style = AppTextStyles.bodyTypography.bodyText
        )
        Spacer(modifier = Modifier.height(AppDimens.SpaceTwelve))
        // Both texts share a color but use different styles: the title uses bodyTypography and the
        // body uses displayTypography.
        Text(
            text = text,
            color = LocalColorScheme.current.primaryVariant,
            style = AppTextStyles.displayTypography.bodyText
        )
    }
}
