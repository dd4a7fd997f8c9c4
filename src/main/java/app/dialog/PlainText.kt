package app.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Renders the text with default Text styling (a dialog's title).
 */
@Composable fun PlainText(text: String) {
    Text(text)
}
