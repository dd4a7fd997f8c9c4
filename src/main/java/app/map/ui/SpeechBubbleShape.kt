/*
 * Outlines a rounded rectangle with a diamond tail centered on its bottom edge, or on its top edge
 * when tailFlipped is set. Compose passes the corner sizes already resolved to pixels. The tail
 * and body are built as separate paths and unioned, so the result is a generic outline rather than
 * a rounded rectangle.
 */
package app.map.ui

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.unit.LayoutDirection

class SpeechBubbleShape(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize,
    val tailSize: Float,
    val tailFlipped: Boolean
) : CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {

    /**
     * copy carries over tailSize and tailFlipped, so changing the corners of this shape keeps its
     * tail.
     */
    override fun copy(
        topStart: CornerSize,
        topEnd: CornerSize,
        bottomEnd: CornerSize,
        bottomStart: CornerSize
    ): CornerBasedShape {
        return SpeechBubbleShape(
            topStart,
            topEnd,
            bottomEnd,
            bottomStart,
            tailSize,
            tailFlipped
        )
    }

    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection
    ): Outline {
        // Diamond-shaped tail, centered horizontally on the top or bottom edge
        val tail = Path()
        // The diamond fits a square of side tailSize, with its points at the midpoints of that
        // square's sides.
        val h = tailSize / 2f
        tail.moveTo(h, 0f)
        tail.lineTo(tailSize, h)
        tail.lineTo(h, tailSize)
        tail.lineTo(0f, h)

        // The tail's center lands on the chosen edge, so half of it sticks out of the bounds. With
        // height 40 and tailSize 10, y is 35 and the tail covers 35 to 45; when flipped it covers
        // -5 to 5.
        val y = when (tailFlipped) {
            true -> 0f
            false -> size.height
        } - tailSize / 2

        // With width 100 and tailSize 10 the shift is 45, so the tail spans 45 to 55 across the
        // middle.
        tail.translate(
            Offset(size.width / 2 - h, y)
        )
        val roundRect = Path()
        val rect = Rect(
            Offset.Zero,
            size,
        )
        // Each corner uses one radius on both axes, which gives circular corners.
        val topStartCornerSize = CornerRadius(topStart, topStart)
        val topEndCornerSize = CornerRadius(topEnd, topEnd)
        val bottomEndCornerSize = CornerRadius(bottomEnd, bottomEnd)
        val bottomStartCornerSize = CornerRadius(bottomStart, bottomStart)
        roundRect.addRoundRect(
            RoundRect(
                left = rect.left,
                top = rect.top,
                right = rect.right,
                bottom = rect.bottom,
                topStartCornerSize,
                topEndCornerSize,
                bottomEndCornerSize,
                bottomStartCornerSize,
            )
        )
        // Combine the tail and the rounded body into one path
        val path = Path()
        path.op(
            tail,
            roundRect,
            PathOperation.Union
        )
        return Outline.Generic(path)
    }
}
