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
) {
    /** Slots under the role names components ask for. */
    val body: TextStyle get() = bodyText
    val caption: TextStyle get() = caption1
    val title: TextStyle get() = heading4
    val small: TextStyle get() = caption1
    val bodySmall: TextStyle get() = caption1
    val titleText: TextStyle get() = buttonText
    val subtitleText: TextStyle get() = caption1
    val labelText: TextStyle get() = subHead
    val number: TextStyle get() = heading4
    val label: TextStyle get() = caption2
    val badgeLabel: TextStyle get() = caption2

    companion object {
        /** Regular body text. */
        val body: TextStyle get() = lightStyles.bodyText

        /** The bold set, for figures that stand out. */
        val accent: AppTypography get() = boldStyles

        /** The regular set. */
        val base: AppTypography get() = lightStyles

        /** The sub-head style, its bold form and the second heading (driver details). */
        val subHead: TextStyle get() = lightStyles.subHead
        val subHeadBold: TextStyle get() = boldStyles.subHead
        val heading2: TextStyle get() = lightStyles.heading2

        /** The first title style (a sheet's title line, e.g. the prebooking confirmation's). */
        val t1: TextStyle get() = lightStyles.heading3
    }
}
