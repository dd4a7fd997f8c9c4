/*
 * Draws every dot, plus the drag pointer if there is one, as a circle. It then joins each pair
 * closer than a fraction of the canvas diagonal with a line. It reads the shared holder's current
 * snapshot on each call, so whatever the movement and input code last wrote is what gets drawn.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.pow
import kotlin.math.sqrt

internal class DrawDotsAndLines(
    private val holder: DotsAndLinesStateHolder,
    private val lineDistanceFactor: Float,
    private val color: Color,
    private val dotRadius: Float,
    private val strokeWidth: Float,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Destructuring takes only the first two properties, dots and pointer. The radius stored
        // in the state is ignored in favour of the constructor value.
        val (dots, pointer) = holder.state.value
        val resultDotsList = dots + listOfNotNull(pointer)
        resultDotsList.forEach { dot ->
            drawScope.drawCircle(
                color,
                dotRadius,
                dot.position
            )
        }

        // The cutoff is the canvas diagonal times the factor. For example, a 300 by 400 canvas
        // gives 500, and a factor of 0.2 gives a 100 px reach.
        val maxDistance =
            sqrt(drawScope.size.width.pow(2) + drawScope.size.height.pow(2)) * lineDistanceFactor
        // A new line drawer is built for each frame because it captures this frame's draw scope.
        val lineDrawer = LineDrawer(maxDistance, drawScope, color, strokeWidth)

        // Visits each unordered pair exactly once, so n dots produce n(n-1)/2 checks.
        for (i in 0 until resultDotsList.size) {
            for (j in i + 1 until resultDotsList.size) {
                lineDrawer.invoke(resultDotsList[i], resultDotsList[j])
            }
        }

    }
}
