/*
 * Shows a dropdown as a popup whose lazy-list content is drawn by DropdownMenuContent under a
 * height cap. A transition state follows the expanded flag, and a position provider places the
 * popup and reports parent and menu bounds, from which a transform origin is computed and passed
 * to the content.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.animation.core.MutableTransitionState
import com.stripe.android.ui.core.elements.menu.DropdownMenuContent
import com.stripe.android.ui.core.elements.menu.DropdownMenuPositionProvider
import com.stripe.android.ui.core.elements.menu.calculateTransformOrigin

@Composable
fun DropdownMenu(
    expanded: Boolean,
    maxHeight: Int,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: LazyListScope.() -> Unit
) {
    // Remembered across recompositions and starting collapsed, so on first show currentState is
    // false while targetState becomes true.
    val expandedStates = remember { MutableTransitionState(false) }
    // Set on every recomposition; currentState changes only when a transition run on this state
    // settles, so the popup can stay composed while the menu collapses.
    expandedStates.targetState = expanded

    // The popup stays while either the current or the target state is expanded
    if (expandedStates.currentState || expandedStates.targetState) {
        // Stays Center until the position provider first reports bounds.
        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        val density = LocalDensity.current

        // Keyed on the state holder so one callback is reused across recompositions; it stores the
        // origin computed from both bounds.
        val onPositionCalculated = remember(transformOriginState) {
            { parentBounds: IntRect, menuBounds: IntRect ->
                transformOriginState.value = calculateTransformOrigin(parentBounds, menuBounds)
            }
        }

        Popup(
            popupPositionProvider = DropdownMenuPositionProvider(offset, density, onPositionCalculated),
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            DropdownMenuContent(
                expandedStates,
                transformOriginState,
                maxHeight,
                modifier,
                content
            )
        }
    }
}
