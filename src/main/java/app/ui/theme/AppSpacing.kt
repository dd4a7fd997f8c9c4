/*
 * Despite the name, holds a Material Shapes set: small and medium corners are rounded by 4.dp and
 * large ones are square.
 */
package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object AppSpacing {
    val defaultPaddings = Shapes(RoundedCornerShape(4.dp), RoundedCornerShape(4.dp), RoundedCornerShape(0.dp))
}
