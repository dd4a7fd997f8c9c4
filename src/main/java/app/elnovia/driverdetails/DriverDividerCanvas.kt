/*
 * Draws two circle outlines, one in each given color, centered in the canvas.
 */
package app.elnovia.driverdetails

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.ui.theme.AppDimens

/**
 * Canvas content: two ring outlines, one per color, centered and filling the smaller side.
 */
class DriverDividerCanvas(
    private val firstColor: Color,
    private val secondColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val strokeWidth = AppDimens.SpaceTiny2

        // The radius is half the smaller side, e.g. a 100 by 60 canvas gives 30.
        scope.drawCircle(
            color = firstColor,
            radius = scope.size.minDimension / 2,
            center = scope.center,
            style = Stroke(width = with(scope) { strokeWidth.toPx() })
        )
        // Same center, radius and stroke as the first ring, but drawn after it, so it lies on top.
        scope.drawCircle(
            color = secondColor,
            radius = scope.size.minDimension / 2,
            center = scope.center,
            style = Stroke(width = with(scope) { strokeWidth.toPx() })
        )
    }
}
