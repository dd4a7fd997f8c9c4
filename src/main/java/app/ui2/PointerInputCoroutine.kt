/*
 * Turns a drag gesture into a temporary pointer dot in the shared state. Drag start places it at
 * the touch point, each drag event shifts it by the drag delta, and drag end or cancel clears it.
 * The pointer has a zero vector, so it never moves on its own, but the drawer connects it to
 * nearby dots like any other dot.
 */
package app.ui2

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PointerInputCoroutine(
    private val holder: DotsAndLinesStateHolder,
) {

    suspend fun run(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectDragGestures(
            onDragStart = { offset ->
                holder.state.value = holder.state.value.copy(
                    pointer = Dot(
                        position = offset,
                        vector = Offset.Zero,
                    )
                )
            },
            onDragEnd = {
                holder.state.value = holder.state.value.copy(
                    pointer = null
                )
            },
            onDragCancel = {
                holder.state.value = holder.state.value.copy(
                    pointer = null
                )
            },
            onDrag = { change, offset ->
                val pointer = holder.state.value.pointer
                if (pointer != null) {
                    // Drag events arriving after the pointer was cleared are ignored. The event is
                    // still consumed below so other gesture handlers do not also act on it.
                    holder.state.value = holder.state.value.copy(
                        pointer = if (holder.state.value.pointer != null) {
                            pointer.copy(
                                position = pointer.position + offset,
                                vector = Offset.Zero,
                            )
                        } else {
                            null
                        }
                    )
                }
                change.consume()
            },
        )
    }
}
