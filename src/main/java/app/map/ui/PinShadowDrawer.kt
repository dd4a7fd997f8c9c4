/*
 * Paints the destination marker as a plain function object, so it can be passed straight to
 * Modifier.drawBehind.
 */
package app.map.ui

import app.ui2.dpToPx
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws the destination marker: a white disc with a dark ring around its center.
 */
object PinShadowDrawer : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val discRadius = 12.dpToPx() * 1f
            drawCircle(
                color = Color.White,
                radius = discRadius,
                center = center,
            )
            // The 5dp stroke is centred on 6dp, so it spans 3.5 to 8.5dp. That leaves a white dot
            // of 3.5dp inside and a white band from 8.5 to 12dp outside.
            val ringRadius = 6.dpToPx() * 1f
            drawCircle(
                color = Color.DarkGray,
                radius = ringRadius,
                center = center,
                style = Stroke(width = 5.dpToPx()),
            )
        }
    }
}
