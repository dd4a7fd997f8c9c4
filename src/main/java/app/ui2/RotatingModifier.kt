/*
 * Produces a modifier that spins its content clockwise about the Z axis without end. It goes from
 * 0 to 360 degrees linearly every 5000 ms, then restarts at 0.
 */
package app.ui2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

internal class RotatingModifier {

    private val duration = 5000

    /**
     * Must be called during composition, since it remembers an infinite transition. Reading the
     * animated value here recomposes the caller on every frame.
     */
    @Composable
    fun invoke(modifier: Modifier): Modifier {
        val infiniteTransition = rememberInfiniteTransition(label = "")
        // Linear easing keeps the angle proportional to time: 1250 ms into a cycle gives 90
        // degrees.
        val degrees = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                tween(duration, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            label = "",
        ).value
        val result = modifier.graphicsLayer(
            rotationZ = degrees,
        )
        return result
    }
}
