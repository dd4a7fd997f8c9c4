package app.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Private to this file; currently applies no style beyond the default Text.
 */
@Composable private fun StyledText(text: String) {
    Text(text)
}
