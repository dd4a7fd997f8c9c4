package app.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Popup

/**
 * A layer laid over a screen's content while [visible]: a dimmed backdrop that takes the taps meant for the
 * content below, with [content] on it. With [shimmer] the backdrop pulses (something is in progress). It is a window
 * of its own over the screen (a popup at the container's place), so only the layer's controls can be reached.
 */
@Composable
fun ShimmerContainer(
    modifier: Modifier = Modifier,
    visible: Boolean,
    shimmer: Boolean = false,
    content: @Composable () -> Unit
) {
    if (!visible) return
    val alpha = if (shimmer) {
        rememberInfiniteTransition(label = "shimmer").animateFloat(
            initialValue = 0.35f,
            targetValue = 0.6f,
            animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
            label = "shimmerAlpha"
        ).value
    } else {
        0.5f
    }
    Popup(alignment = Alignment.TopStart) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = alpha))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}
