package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * A colour value held by UI models (toolbar and banner colours): the Compose colour itself.
 */
typealias ColorValue = Color
