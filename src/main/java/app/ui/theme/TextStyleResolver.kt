package app.ui.theme

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Resolves [style] against the text style in effect at this point of the composition: what
 * [style] leaves unset (font family, colour, ...) comes from the surrounding text style.
 */
@Composable
fun resolveTextStyle(style: TextStyle): TextStyle = LocalTextStyle.current.merge(style)
