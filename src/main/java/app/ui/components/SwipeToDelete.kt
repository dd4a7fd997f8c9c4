/*
 * Wraps content in a swipe-to-dismiss row that reports each swipe through onSwipe and then
 * restores the row instead of removing it. When dismissible is false, content is shown without any
 * swipe handling.
 */
package app.ui.components

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeToDelete(
    dismissible: Boolean,
    onSwipe: (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    val dismissState = remember { mutableStateOf(DismissState(DismissValue.Default)) }
    // Runs on first composition and after each reset, calling onSwipe(false) each time; a
    // completed end-to-start swipe changes the key and calls onSwipe(true).
    LaunchedEffect(dismissState.value.currentValue) {
        val isDismissed = dismissState.value.currentValue != DismissValue.Default
        onSwipe(isDismissed)
        // Reset so the row is shown again after the swipe was reported
        dismissState.value = DismissState(DismissValue.Default)
    }

    if (dismissible) {
        SwipeToDismiss(
            state = dismissState.value,
            directions = setOf(DismissDirection.EndToStart),
            background = SwipeDismissSingletons.swipeToDismissContent,
            dismissContent = { content() }
        )
    } else {
        content()
    }
}
