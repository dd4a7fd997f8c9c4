/*
 * Holds a composable slot that draws the destination marker icon inside a Box using the caller's
 * modifier.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.map.model.MarkerType
import app.map.ui.markerTypeIcon

val slotLambda: @Composable (Modifier) -> Unit = {
    Box(
        modifier = it
    ) {
        markerTypeIcon(MarkerType.DESTINATION)
    }
}
