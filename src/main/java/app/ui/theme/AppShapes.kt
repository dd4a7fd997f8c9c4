package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The app's fixed shapes: small corners for chips and swatches, and a rounder set for labels and
 * cards drawn over the map.
 */
object AppShapes {
    val small: Shape = RoundedCornerShape(4.dp)

    val rounded: Shapes = Shapes(
        small = RoundedCornerShape(8.dp),
        medium = RoundedCornerShape(12.dp),
        large = RoundedCornerShape(16.dp),
    )
}
