/*
 * Sets up the app theme: AppTheme chooses dark or light from the system night-mode bits and
 * provides the matching AppColorScheme through LocalColorScheme via ProvideColors. Inside that
 * provider it wraps the content in a MaterialTheme. Material's primary is the brand color from
 * AppColors.getPrimaryColor() when isContrastSufficient passes against the surface, and otherwise
 * the primary text color. onPrimary is then derived for whichever of the two won. Because
 * MaterialTheme sits inside ProvideColors, content can read both LocalColorScheme and
 * MaterialTheme.colors.
 */
package app.ui.theme

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import app.ui2.isContrastSufficient

/**
 * Has no usable default: the factory calls error, which throws IllegalStateException, so every
 * read of LocalColorScheme must happen under ProvideColors, as AppTheme arranges. Being static, a
 * new value recomposes the whole provided subtree instead of tracking individual readers.
 */
val LocalColorScheme = staticCompositionLocalOf<AppColorScheme> {
    error("No PassengerAppColors provided")
}

/**
 * Each slot of AppColorScheme takes the entry of the same meaning from the dark or light set of
 * AppColors; 27 entries each.
 */
val DarkPalette = AppColorScheme(
    primary = AppColors.darkWhite,
    primaryVariant = AppColors.darkTextPrimary,
    secondary = AppColors.darkTextSecondary,
    secondaryVariant = AppColors.darkTextTertiary,
    background = AppColors.darkBackground,
    surface = AppColors.darkSurface,
    error = AppColors.darkError,
    onPrimary = AppColors.darkBlack,
    onSecondary = AppColors.darkBlack,
    onBackground = AppColors.darkTextPrimary,
    onSurface = AppColors.darkTextPrimary,
    onError = AppColors.darkWhite,
    primaryText = AppColors.darkTextPrimary,
    secondaryText = AppColors.darkTextSecondary,
    disabledText = AppColors.darkTextDisabled,
    hint = AppColors.darkTextTertiary,
    divider = AppColors.darkDivider,
    border = AppColors.darkBorder,
    shadow = AppColors.darkOverlayFaint,
    highlight = AppColors.darkSuccessBackground,
    success = AppColors.darkSuccess,
    warning = AppColors.darkWarning,
    info = AppColors.darkInfo,
    link = AppColors.darkInfo,
    accent = AppColors.darkAccent,
    overlay = AppColors.darkOverlay,
    scrim = AppColors.darkOverlayStrong,
    errorBackground = AppColors.darkErrorBackground,
    errorVariant = AppColors.darkErrorMuted,
)

/**
 * Mirrors DarkPalette slot for slot with the light entries; primary is the black entry and
 * onPrimary the white one, the reverse of the dark set.
 */
val LightPalette = AppColorScheme(
    primary = AppColors.lightBlack,
    primaryVariant = AppColors.lightTextPrimary,
    secondary = AppColors.lightTextSecondary,
    secondaryVariant = AppColors.lightTextTertiary,
    background = AppColors.lightBackground,
    surface = AppColors.lightSurface,
    error = AppColors.lightError,
    onPrimary = AppColors.lightWhite,
    onSecondary = AppColors.lightWhite,
    onBackground = AppColors.lightTextPrimary,
    onSurface = AppColors.lightTextPrimary,
    onError = AppColors.lightWhite,
    primaryText = AppColors.lightTextPrimary,
    secondaryText = AppColors.lightTextSecondary,
    disabledText = AppColors.lightTextDisabled,
    hint = AppColors.lightTextTertiary,
    divider = AppColors.lightDivider,
    border = AppColors.lightBorder,
    shadow = AppColors.lightOverlayFaint,
    highlight = AppColors.lightSuccessBackground,
    success = AppColors.lightSuccess,
    warning = AppColors.lightWarning,
    info = AppColors.lightInfo,
    link = AppColors.lightInfo,
    accent = AppColors.lightAccent,
    overlay = AppColors.lightOverlay,
    scrim = AppColors.lightOverlayStrong,
    errorBackground = AppColors.lightErrorBackground,
    errorVariant = AppColors.lightErrorMuted,
)

/**
 * The default masks uiMode with UI_MODE_NIGHT_MASK before comparing, because uiMode also carries
 * UI type bits; for example uiMode 0x21 (night yes, normal type) masks to 0x20, which equals
 * UI_MODE_NIGHT_YES, so darkTheme is true. Infix and binds tighter than ==, so no parentheses are
 * needed.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit,
) {
    // The primary and onPrimary set here are replaced by the copy below, so from this value only
    // secondary, surface, onSurface and the darkColors/lightColors defaults reach MaterialTheme.
    val materialColors = if (darkTheme) {
        darkColors(
            primary = AppColors.getPrimaryColor(),
            secondary = AppColors.getPrimaryColor(),
            surface = AppColors.darkSurface,
            onPrimary = AppColors.getContentColorFor(AppColors.getPrimaryColor(), AppColors.darkTextPrimary, AppColors.darkSurface),
            onSurface = AppColors.darkTextPrimary,
        )
    } else {
        lightColors(
            primary = AppColors.getPrimaryColor(),
            secondary = AppColors.getPrimaryColor(),
            surface = AppColors.lightSurface,
            onPrimary = AppColors.getContentColorFor(AppColors.getPrimaryColor(), AppColors.lightTextPrimary, AppColors.lightSurface),
            onSurface = AppColors.lightTextPrimary,
        )
    }
    ProvideColors(
        other = if (darkTheme) DarkPalette else LightPalette,
    ) {
        // These repeat the surface and text colors given to materialColors, so the contrast check
        // and the onPrimary derivation use the same pair.
        val onSurface = if (darkTheme) AppColors.darkTextPrimary else AppColors.lightTextPrimary
        val surface = if (darkTheme) AppColors.darkSurface else AppColors.lightSurface
        val brand = AppColors.getPrimaryColor()
        // Falls back to the primary text color when the brand color fails isContrastSufficient
        // against the surface.
        val primary = if (isContrastSufficient(brand, surface)) brand else onSurface
        MaterialTheme(
            colors = materialColors.copy(
                primary = primary,
                onPrimary = AppColors.getContentColorFor(primary, onSurface, surface),
            ),
            typography = MaterialTypography,
            shapes = AppSpacing.defaultPaddings,
            content = content,
        )
    }
}

/**
 * A scheme provided here overrides LocalColorScheme only for content; reads outside this call keep
 * the outer value.
 */
@Composable
fun ProvideColors(
    other: AppColorScheme,
    content: @Composable () -> Unit,
) {
    // AppColorScheme is immutable, so the palette passed in is provided as it is.
    CompositionLocalProvider(LocalColorScheme provides other, content = content)
}
