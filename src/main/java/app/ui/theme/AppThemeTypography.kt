package app.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * The text styles [AppTheme.typography] hands out: the three weight sets of [AppTypography]
 * (regular as primary, semibold as secondary, bold) and the single styles screens use directly.
 */
class AppThemeTypography(
    val primary: AppTypography,
    val secondary: AppTypography,
    val bold: AppTypography,
) {
    /** The regular set under its weight name. */
    val regular: AppTypography get() = primary

    /** The sets under the names [AppTextStyles] gives them. */
    val displayTypography: AppTypography get() = primary
    val headingTypography: AppTypography get() = secondary
    val bodyTypography: AppTypography get() = bold

    val title: TextStyle get() = secondary.heading4
    val body: TextStyle get() = primary.bodyText
    val bodyText: TextStyle get() = primary.bodyText
    val caption: TextStyle get() = primary.caption1
    val caption1: TextStyle get() = primary.caption1
    val smallText: TextStyle get() = primary.caption2

    /** The caption style in each weight. */
    val captionTypography: WeightedStyles
        get() = WeightedStyles(primary.caption1, secondary.caption1, bold.caption1)

    companion object {
        /** The sets of the app's type scale. */
        val Default = AppThemeTypography(
            primary = lightStyles,
            secondary = semiboldStyles,
            bold = boldStyles,
        )
    }
}
