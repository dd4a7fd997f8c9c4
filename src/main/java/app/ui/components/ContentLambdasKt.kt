/*
 * Defines a reusable composable content block for animated visibility: a 4 dp spacer followed by
 * the passed string, styled as small secondary text.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

/**
 * The string argument becomes the text, so the visible gap before it is the spacer plus 4 dp of
 * start padding, 8 dp in total.
 */
val animatedTextLambda: @Composable AnimatedVisibilityScope.(String) -> Unit = {
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = it, modifier = Modifier.padding(start = 4.dp),
        color = AppTheme.colors.secondaryText,
        style = AppTheme.typography.smallText
    )
}
