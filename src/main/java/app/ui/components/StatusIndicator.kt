/*
 * Provides two loading visuals: StatusIcon, a circular progress spinner sized and coloured from
 * theme values, and StatusIndicator, which fills its parent and centres a smaller dot
 * LoadingAnimation inside padding.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppDimens

@Composable
fun StatusIcon(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(AppDimens.ProgressIndicatorSize),
        color = MaterialTheme.colors.primary,
        strokeWidth = AppDimens.ProgressStrokeWidth
    )
}

@Composable
fun StatusIndicator(modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.onPrimary) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(AppDimens.SpaceTwelve),
        contentAlignment = Alignment.Center
    ) {
        // Dots are 16 dp instead of the default 24, and the other LoadingAnimation defaults are
        // kept: 3 dots, 400 ms.
        LoadingAnimation(color = color, size = 16f)
    }
}
