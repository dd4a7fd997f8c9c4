/*
 * Draws a line between two dots only when they are within the cutoff distance. Closer pairs get
 * thicker lines.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class LineDrawer(
    private val maxDistance: Float,
    private val drawScope: DrawScope,
    private val color: Color,
    private val strokeWidth: Float,
) : (Dot, Dot) -> Unit {
    override fun invoke(first: Dot, second: Dot) {
        val distance = (first.position - second.position).getDistance()
        val strokeWidthAdjusted = strokeWidth

        if (distance <= maxDistance) {
            val alpha =
                ((maxDistance - distance) * strokeWidthAdjusted / maxDistance + 0.5f)
            drawScope.drawLine(
                color = color,
                start = first.position,
                end = second.position,
                strokeWidth = alpha
            )
        }
    }
}
