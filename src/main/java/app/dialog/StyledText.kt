package app.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * A dialog's message; currently applies no style beyond the default Text.
 */
@Composable fun StyledText(text: String) {
    Text(text)
}
