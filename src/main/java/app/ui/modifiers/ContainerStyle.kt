package app.ui.modifiers

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier

/**
 * A full-width container row as tall as its tallest child, so children that fill the height
 * (a divider line) match the row's content.
 */
fun Modifier.containerStyle(): Modifier = this.fillMaxWidth().height(IntrinsicSize.Min)
