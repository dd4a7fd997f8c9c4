/*
 * Draws a row of circular dots whose alpha pulses between strokeWidth and 1, staggered in time so
 * the pulse ripples across them. Each dot has its own remembered Animatable and its own
 * LaunchedEffect, and the row reads those values while composing.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import kotlinx.coroutines.delay

@Composable
fun LoadingAnimation(
    color: Color = AppColors.lightSuccess,
    size: Float = 24f,
    duration: Int = 400,
    strokeWidth: Float = 0.3f,
    dotCount: Int = 3
) {
    // Each Animatable starts at strokeWidth, which serves here as the dot's lowest alpha, and
    // survives recomposition through remember.
    val animatables = List(dotCount) { remember { Animatable(strokeWidth) } }

    // Each dot starts after a staggered delay and then pulses its alpha back and forth.
    animatables.forEachIndexed { index, animatable ->
        LaunchedEffect(Unit) {
            // Integer division sets the stagger: with duration 400 and 3 dots the step is 133 ms,
            // giving delays of 0, 133 and 266 ms; with dotCount 0 this loop never runs.
            delay((duration / animatables.size) * index.toLong())
            // An infinite repeatable never completes, so this call suspends until the effect is
            // cancelled when the composable leaves composition.
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = duration),
                    repeatMode = RepeatMode.Reverse
                )
            )
        }
    }

    Row {
        animatables.forEachIndexed { index, animatable ->
            if (index != 0) Spacer(Modifier.width(6.dp))

            Box(
                modifier = Modifier
                    .size(size.dp)
                    .clip(CircleShape)
                    .background(color.copy(alpha = animatable.value))
            )
        }
    }
}
