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
 * Static local: reading it with no ProvideColors above throws at once, so every screen must sit
 * under AppTheme or ProvideColors.
 */
val LocalColorScheme = staticCompositionLocalOf<AppColorScheme> {
    error("No PassengerAppColors provided")
}

/**
 * Arguments are positional, so entry order must match the AppColorScheme constructor and
 * LightPalette slot for slot; 27 entries each.
 */
val DarkPalette = AppColorScheme(
    AppColors.darkBlack,
    AppColors.darkTextPrimary,
    AppColors.darkTextSecondary,
    AppColors.darkTextTertiary,
    AppColors.darkTextDisabled,
    AppColors.darkDivider,
    AppColors.darkBorder,
    AppColors.darkBackgroundVariant,
    AppColors.darkBackground,
    AppColors.darkSurfaceVariant,
    AppColors.darkWhite,
    AppColors.darkSurface,
    AppColors.darkSuccess,
    AppColors.darkAccent,
    AppColors.darkSuccessBackground,
    AppColors.darkSuccessBorder,
    AppColors.darkSuccessMuted,
    AppColors.darkError,
    AppColors.darkErrorBackground,
    AppColors.darkErrorBorder,
    AppColors.darkErrorMuted,
    AppColors.darkWarning,
    AppColors.darkInfo,
    AppColors.darkOverlayStrong,
    AppColors.darkOverlay,
    AppColors.darkOverlayLight,
    AppColors.darkOverlayFaint,
)

val LightPalette = AppColorScheme(
    AppColors.lightBlack,
    AppColors.lightTextPrimary,
    AppColors.lightTextSecondary,
    AppColors.lightTextTertiary,
    AppColors.lightTextDisabled,
    AppColors.lightDivider,
    AppColors.lightBorder,
    AppColors.lightBackgroundVariant,
    AppColors.lightBackground,
    AppColors.lightSurfaceVariant,
    AppColors.lightWhite,
    AppColors.lightSurface,
    AppColors.lightSuccess,
    AppColors.lightAccent,
    AppColors.lightSuccessBackground,
    AppColors.lightSuccessBorder,
    AppColors.lightSuccessMuted,
    AppColors.lightError,
    AppColors.lightErrorBackground,
    AppColors.lightErrorBorder,
    AppColors.lightErrorMuted,
    AppColors.lightWarning,
    AppColors.lightInfo,
    AppColors.lightOverlayStrong,
    AppColors.lightOverlay,
    AppColors.lightOverlayLight,
    AppColors.lightOverlayFaint,
)

/**
 * Defaults to the system night flag, so a change in device night mode recomposes with the other
 * palette.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit,
) {
    // Base Material colors; primary and onPrimary are replaced below after the contrast check.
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
    // Wraps MaterialTheme so content sees both the app scheme and the Material colors for the same
    // mode.
    ProvideColors(
        other = if (darkTheme) DarkPalette else LightPalette,
    ) {
        val onSurface = if (darkTheme) AppColors.darkTextPrimary else AppColors.lightTextPrimary
        val surface = if (darkTheme) AppColors.darkSurface else AppColors.lightSurface
        val brand = AppColors.getPrimaryColor()
        // Falls back to the on-surface grey when the brand color would be too faint on the
        // surface, so primary-colored text stays readable.
        val primary = if (isContrastSufficient(brand, surface)) brand else onSurface
        // Copies materialColors so that only primary and onPrimary change while surface and
        // onSurface stay as set above.
        MaterialTheme(
            colors = materialColors.copy(
                primary = primary,
                onPrimary = AppColors.getContentColorFor(AppColors.getPrimaryColor(), onSurface, surface),
            ),
            typography = MaterialTypography,
            shapes = AppSpacing.defaultPaddings,
            content = content,
        )
    }
}

@Composable
fun ProvideColors(
    other: AppColorScheme,
    content: @Composable () -> Unit,
) {
    // AppColorScheme is immutable, so the palette passed in is provided as it is.
    CompositionLocalProvider(LocalColorScheme provides other, content = content)
}
