/*
 * Draws expanding, fading circles behind the given content as a repeating ripple. Four remembered
 * Animatables each run their own effect, starting one second apart and looping from 0 to 1 every
 * four seconds, so the waves stay evenly spaced. Each composition reads their current values, maps
 * them to scale and alpha, and stacks the circles under the centered content.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.ui.theme.LocalAppColors
import kotlinx.coroutines.delay

@Composable
fun WaveAnimation(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val iterations = 4
    // The loop count is constant, so each remember call keeps its slot across recompositions.
    val animationProgresses = (0 until iterations).map { remember { Animatable(0f) } }

    val infiniteTransition = infiniteRepeatable<Float>(
        animation = tween(
            durationMillis = 4000,
            delayMillis = 0,
            easing = LinearEasing
        ),
        repeatMode = RepeatMode.Restart
    )

    animationProgresses.forEachIndexed { index, animatable ->
        LaunchedEffect(animatable) {
            // Wave index waits index seconds (0, 1, 2 and 3 s), a quarter of the 4000 ms cycle
            // apart.
            delay(1000L * index) // staggered start
            animatable.animateTo(1f, infiniteTransition)
        }
    }

    // Reading value here makes the composable recompose on every animation frame.
    val animationValues = animationProgresses.map { it.value }
    val colors = LocalAppColors.current

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Wave circles
        animationValues.forEach { progress ->
            val scale = 1f + progress
            // Progress 0.25 gives scale 1.25 and alpha 0.75, and at 1 the circle is twice its size
            // and fully transparent.
            val alpha = 1f - progress

            Box(
                modifier = modifier
                    .align(Alignment.Center)
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                        this.alpha = alpha
                    }
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colors.secondaryVariant, CircleShape)
                )
            }
        }

        // Content on top
        Box(modifier = modifier.align(Alignment.Center)) {
            // Declared after the circles, so it is drawn above them.
            content()
        }
    }
}
