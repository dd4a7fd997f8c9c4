package app.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * The style set a theme supplies. Adding a field forces every construction site to pass it,
 * because there are no defaults.
 */
data class AppTypography(
    val display1: TextStyle,
    val display2: TextStyle,
    val display3: TextStyle,
    val display4: TextStyle,

    val heading1: TextStyle,
    val heading2: TextStyle,
    val heading3: TextStyle,
    val heading4: TextStyle,

    val buttonText: TextStyle,
    val subHead: TextStyle,

    val bodyText: TextStyle,

    val caption1: TextStyle,
    val caption2: TextStyle,
)
