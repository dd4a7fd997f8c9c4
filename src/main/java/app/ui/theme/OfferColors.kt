package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of an offer card's coupon row and fare estimate ([AppTheme.offerColors]), taken from the
 * current [AppColorScheme]: the coupon stands out in the highlight colour, the estimate is secondary text.
 */
class OfferColors(
    val couponBackground: Color,
    val couponBorder: Color,
    val couponText: Color,
    val estimateText: Color,
) {
    companion object {
        /** The offer colours of [scheme]. */
        fun of(scheme: AppColorScheme) = OfferColors(
            couponBackground = scheme.surface,
            couponBorder = scheme.highlight,
            couponText = scheme.highlight,
            estimateText = scheme.secondaryText,
        )
    }
}

/**
 * One text style in each weight of the app's type scale ([AppThemeTypography.captionTypography]).
 */
class WeightedStyles(
    val regular: androidx.compose.ui.text.TextStyle,
    val semibold: androidx.compose.ui.text.TextStyle,
    val bold: androidx.compose.ui.text.TextStyle,
)
