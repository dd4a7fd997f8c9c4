package app.ui2

import android.graphics.Color
import androidx.compose.ui.graphics.toArgb

// The colour checks of ViewUtils.kt, kept in a file of their own so that the theme does not wait on
// the rest of ViewUtils.kt.

fun isColorLight(color: Int): Boolean {
    val pxDivisor = 255
    val darkTreshold = 0.5

    val red: Double = 0.299 * Color.red(color)
    val green: Double = 0.587 * Color.green(color)
    val blue: Double = 0.114 * Color.blue(color)

    // The red, green and blue channels are weighted 0.299, 0.587 and 0.114, e.g. white gives a sum
    // of 255 and a darkness of 0, while black gives 1.
    val darkness: Double = 1 - (red + green + blue) / pxDivisor

    if (darkness < darkTreshold) {
        return true // It's a light color
    } else {
        return false // It's a dark color
    }
}

fun isContrastSufficient(backgroundColor: androidx.compose.ui.graphics.Color, textColor: androidx.compose.ui.graphics.Color): Boolean {
    // Returns true only for a ratio strictly above 1.5.
    return androidx.core.graphics.ColorUtils.calculateContrast(backgroundColor.toArgb(), textColor.toArgb()) > 1.5
}
