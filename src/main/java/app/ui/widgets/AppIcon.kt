/*
 * Wraps Material's Icon for an IconPainter, which carries both the drawable resource id and the
 * size to draw it at, so callers pass one value instead of a resource and a size.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.components.IconPainter

/**
 * A decorative icon: the [icon]'s drawable at its size, tinted.
 */
@Composable
fun AppIcon(
    modifier: Modifier = Modifier,
    icon: IconPainter,
    tint: Color,
) {
    // A null description makes screen readers skip the icon; any label has to come from the
    // element around it.
    Icon(
        painter = painterResource(icon.resId),
        contentDescription = null,
        modifier = modifier.size(icon.size),
        tint = tint,
    )
}
