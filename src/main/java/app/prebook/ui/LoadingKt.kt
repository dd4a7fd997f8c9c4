/*
 * Draws the pre-booking loading sheet. It is a surface with rounded top corners, sized to its
 * content, that holds the padded status indicator from PaddedComposables.
 */
package app.prebook.ui

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun Loading() {
    Surface(
            modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).wrapContentHeight()
    ) {
        PaddedComposables.paddedContent()
    }
}
