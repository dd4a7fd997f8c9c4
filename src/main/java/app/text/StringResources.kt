package app.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The text to show for an optional string, the empty string when there is none.
 */
@Composable
@ReadOnlyComposable
fun stringResourceOrEmpty(text: String?): String = text.orEmpty()
