/*
 * Draws a row whose foreground content slides left under a horizontal drag to uncover an actions
 * row drawn behind it. DragToReveal stacks the actions, aligned to the end, under a Draggable that
 * owns the offset and revealed state. Draggable snaps fully open once a drag passes the threshold
 * and snaps shut when dragged back by that same amount. The offset stays between minus
 * revealDistance and zero and is drawn through a 100 ms animation.
 */
package app.favourites.list

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

const val snapThreshold = 20f // dp distance for snap behavior
const val revealWidth = 100f // default reveal distance in dp

@Composable
fun DragToReveal(
    modifier: Modifier,
    revealDistance: Dp = revealWidth.dp,
    enabled: Boolean,
    actionsRow: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Clipping keeps the sliding foreground from drawing outside the row's bounds.
    Box(modifier = modifier.clipToBounds()) {
        // Background layer with revealed actions
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd
        ) {
            actionsRow()
        }
        // Drawn after the actions so it sits on top and hides them until moved.
        Draggable(revealDistance = revealDistance, enabled = enabled) {
            content()
        }
    }
}

@Composable
fun Draggable(
    revealDistance: Dp,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    var offset by remember { mutableStateOf(0.dp) }
    // The drag handler changes offset in jumps, and this animation smooths them into 100 ms
    // slides.
    val animatedOffset by animateDpAsState(targetValue = offset, animationSpec = tween(durationMillis = 100))
    var isRevealed by remember { mutableStateOf(false) }
    val density = LocalDensity.current

    // After 5 seconds, return a partly dragged item to the closed position unless it is revealed
    LaunchedEffect(isRevealed) {
        delay(5000)
        // Example: a 15 dp left drag stays below the 20 dp snap, leaves isRevealed false, and is
        // reset to 0 here.
        if (!isRevealed && offset > -revealDistance) {
            offset = 0.dp
        }
    }

    // Foreground layer that slides
    Box(
        modifier = Modifier
            .offset(x = animatedOffset)
            .shadow(if (isRevealed) 10.dp else 0.dp)
            .pointerInput(Unit) {
                // Drag amounts arrive in pixels and are converted to dp before being added to the
                // offset.
                detectHorizontalDragGestures { _, drag ->
                    if (enabled) {
                        offset += drag.toDp()
                        // Limit rightward drag (positive offset) to 0
                        if (offset > 0.dp) {
                            offset = 0.dp
                        }
                        // Snap to revealed position if dragged past threshold
                        if (!isRevealed && offset < -snapThreshold.dp) {
                            // Example with revealDistance 100 dp: once the offset passes -20 dp,
                            // it jumps straight to -100 dp.
                            offset = -revealDistance
                            isRevealed = true
                        }
                        // Limit leftward drag (negative offset) to max reveal distance
                        if (isRevealed && offset < -revealDistance) {
                            offset = -revealDistance
                        }
                        // Return to closed position if dragged back towards center
                        if (isRevealed && offset > -revealDistance + snapThreshold.dp) {
                            offset = 0.dp
                            isRevealed = false
                        }
                    } else {
                        // When disabled, any drag moves the foreground back to the closed
                        // position.
                        offset = 0.dp
                    }
                }
            }) {
        Box {
            content()
        }
    }
}
