package app.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Private to this file; renders the text with default Text styling.
 */
@Composable private fun PlainText(text: String) {
    Text(text)
}
