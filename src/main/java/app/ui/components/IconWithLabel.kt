package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalColorScheme

/**
 * An icon with one line of text centred under it, as an empty list shows what it lacks (the address
 * search's "address not found").
 */
@Composable
fun IconWithLabel(
    modifier: Modifier = Modifier,
    icon: Painter,
    labelText: String,
) {
    Column(
        modifier = modifier.padding(AppDimens.SpaceMediumAlt3),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Decorative: the label carries the message for screen readers.
        Image(painter = icon, contentDescription = null)

        Spacer(Modifier.height(AppDimens.SpaceXsAlt2))

        Text(
            text = labelText,
            color = LocalColorScheme.current.secondary,
            style = AppTextStyles.displayTypography.subHead,
            textAlign = TextAlign.Center
        )
    }
}
