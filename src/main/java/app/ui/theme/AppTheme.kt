package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The same local as [LocalColorScheme]: providing one provides the other.
 */
val LocalAppColors = LocalColorScheme

/**
 * Text colors of the current light or dark mode.
 */
class AppTextColors(
    val primary: Color,
    val title: Color,
    val error: Color,
)

/**
 * Line colors of the current light or dark mode.
 */
class AppLineColors(
    val divider: Color,
)

private val LightTextColors = AppTextColors(
    primary = AppColors.lightTextPrimary,
    title = AppColors.lightBlack,
    error = AppColors.lightError,
)

private val DarkTextColors = AppTextColors(
    primary = AppColors.darkTextPrimary,
    title = AppColors.darkWhite,
    error = AppColors.darkError,
)

private val LightLineColors = AppLineColors(divider = AppColors.lightDivider)

private val DarkLineColors = AppLineColors(divider = AppColors.darkDivider)

/**
 * Read access to the values the [AppTheme] composable provides, in the manner of MaterialTheme.
 * Light or dark follows the Material colors that AppTheme sets up.
 */
object AppTheme {

    /** The app colour scheme in use (the history's status labels read it by this name). */
    val current: AppColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current

    val colors: AppColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current

    val typography: AppThemeTypography
        @Composable
        @ReadOnlyComposable
        get() = AppThemeTypography.Default

    /** The app scheme under the names some screens read it by. */
    val extendedColors: AppColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current

    val colorScheme: AppColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current

    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.shapes

    val textColors: AppTextColors
        @Composable
        @ReadOnlyComposable
        get() = if (MaterialTheme.colors.isLight) LightTextColors else DarkTextColors

    /** Colours of the offer cards (coupon row, fare estimate). */
    val offerColors: OfferColors
        @Composable
        @ReadOnlyComposable
        get() = OfferColors.of(LocalColorScheme.current)

    val lineColors: AppLineColors
        @Composable
        @ReadOnlyComposable
        get() = if (MaterialTheme.colors.isLight) LightLineColors else DarkLineColors
}
