/*
 * Advances every dot once per display frame until the given scope is cancelled, writing a new
 * snapshot into the shared holder each time so observers redraw. Movement is the dot's vector
 * times the state's speed, scaled by the time since the previous frame. A dot that crosses an edge
 * inset by the dot radius is mirrored back across that edge, and that axis of its vector is
 * negated. The drag pointer is left untouched.
 */
package app.ui2

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.isActive

internal class MoveDotsCoroutine(
    private val holder: DotsAndLinesStateHolder,
) {

    suspend fun run(scope: CoroutineScope) {
        // A value of zero marks "no previous frame", so the first frame only records a timestamp
        // and moves nothing.
        var lastTimeNanos = 0L
        while (scope.isActive) {

            val nowMoment = awaitFrame()
            // The frame timestamp is divided by 100000. Only the difference between consecutive
            // values is used, as a time multiplier.
            val nowMicros = nowMoment / 100000
            if (lastTimeNanos != 0L) {
                val elapsedMicros = nowMicros - lastTimeNanos
                holder.state.value = holder.state.value.run {
                    val currentState = this
                    val radius = dotRadius
                    currentState.copy(dots = dots.map { dot ->
                        val scaledVector = dot.vector * speed
                        // Displacement per axis is vector*speed/1000*elapsed. With vector.x 20,
                        // speed 1 and elapsed 167, the dot moves 3.34 px.
                        val dVector = Offset(
                            scaledVector.x / 1000f * elapsedMicros,
                            elapsedMicros * (scaledVector.y / 1000f)
                        )
                        val movedPos = dot.position + dVector
                        // Positions past an edge are mirrored back inside and the direction flips.
                        val changedPos = movedPos.let {
                            Offset(
                                x = when {
                                    // Reflects across the left bound. With radius 5 and x = 2, the
                                    // new x is 5-(2-5) = 8.
                                    it.x < radius -> radius - (it.x - radius)
                                    // Reflects across the right bound at width-radius. With width
                                    // 1000, radius 5 and x = 1000, the new x is 995-5 = 990.
                                    it.x > currentState.size.width.toFloat() - radius -> (currentState.size.width.toFloat() - radius) - (it.x - (currentState.size.width.toFloat() - radius))
                                    else -> it.x
                                }, y = when {
                                    // Reflects across the top bound, the same way as the left one.
                                    it.y < radius -> radius - (it.y - radius)
                                    // Reflects across the bottom bound at height-radius, the same
                                    // way as the right one.
                                    it.y > currentState.size.height.toFloat() - radius -> (currentState.size.height.toFloat() - radius) - (it.y - (currentState.size.height.toFloat() - radius))
                                    else -> it.y
                                }
                            )
                        }

                        // The flip test uses the unmirrored position, so the direction reverses on
                        // exactly the frames where a reflection happened.
                        val changedVector = dot.vector.copy(
                            x = when {
                                movedPos.x < radius || movedPos.x > currentState.size.width.toFloat() - radius -> -dot.vector.x
                                else -> dot.vector.x
                            },
                            y = when {
                                movedPos.y < radius || movedPos.y > currentState.size.height.toFloat() - radius -> -dot.vector.y
                                else -> dot.vector.y
                            },
                        )

                        dot.copy(
                            position = changedPos,
                            vector = changedVector
                        )
                    })
                }
            }
            // Recorded on every frame, including the first, so the next frame measures elapsed
            // time from here.
            lastTimeNanos = nowMicros
            if (!scope.isActive) break
        }
    }

}
