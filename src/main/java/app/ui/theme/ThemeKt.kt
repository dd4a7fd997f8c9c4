package app.ui.theme

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import app.ui2.ColorUtils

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
    AppColors.Transparent,
    AppColors.Grey300Alt,
    AppColors.Grey550,
    AppColors.Grey450,
    AppColors.Grey450Alt,
    AppColors.Grey350,
    AppColors.Grey250,
    AppColors.NavyDark,
    AppColors.NavyMedium,
    AppColors.NavyLight,
    AppColors.Grey150,
    AppColors.Slate,
    AppColors.SlateLight,
    AppColors.Cyan,
    AppColors.Ivory,
    AppColors.Lavender,
    AppColors.Sage,
    AppColors.Mint,
    AppColors.Peach,
    AppColors.Sky,
    AppColors.Sand,
    AppColors.Rose,
    AppColors.Lime,
    AppColors.Blue800Alt,
    AppColors.Blue600Alt,
    AppColors.OverlayLight,
    AppColors.ScrimLight,
)

val LightPalette = AppColorScheme(
    AppColors.Black,
    AppColors.Grey900,
    AppColors.Grey700,
    AppColors.Grey600,
    AppColors.Grey500,
    AppColors.Grey400,
    AppColors.Grey300,
    AppColors.Grey200,
    AppColors.Grey100,
    AppColors.Grey50,
    AppColors.White,
    AppColors.TransparentWhite,
    AppColors.BlueDark,
    AppColors.BlueMedium,
    AppColors.BlueLight,
    AppColors.BlueLighter,
    AppColors.GreenDark,
    AppColors.BlueGrey,
    AppColors.PaleYellow,
    AppColors.Amber,
    AppColors.Silver,
    AppColors.SoftBlue,
    AppColors.Teal,
    AppColors.Blue800,
    AppColors.Blue600,
    AppColors.Overlay,
    AppColors.Shadow,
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
            primary = AppColors.brandColor(),
            secondary = AppColors.brandColor(),
            surface = AppColors.Slate,
            onPrimary = AppColors.contrastingColor(AppColors.brandColor(), AppColors.Grey300Alt, AppColors.Slate),
            onSurface = AppColors.Grey300Alt,
        )
    } else {
        lightColors(
            primary = AppColors.brandColor(),
            secondary = AppColors.brandColor(),
            surface = AppColors.TransparentWhite,
            onPrimary = AppColors.contrastingColor(AppColors.brandColor(), AppColors.Grey900, AppColors.TransparentWhite),
            onSurface = AppColors.Grey900,
        )
    }
    // Wraps MaterialTheme so content sees both the app scheme and the Material colors for the same
    // mode.
    ProvideColors(
        other = if (darkTheme) DarkPalette else LightPalette,
    ) {
        val onSurface = if (darkTheme) AppColors.Grey300Alt else AppColors.Grey900
        val surface = if (darkTheme) AppColors.Slate else AppColors.TransparentWhite
        val brand = AppColors.brandColor()
        // Falls back to the on-surface grey when the brand color would be too faint on the
        // surface, so primary-colored text stays readable.
        val primary = if (ColorUtils.hasSufficientContrast(brand, surface)) brand else onSurface
        // Copies materialColors so that only primary and onPrimary change while surface and
        // onSurface stay as set above.
        MaterialTheme(
            colors = materialColors.copy(
                primary = primary,
                onPrimary = AppColors.contrastingColor(AppColors.brandColor(), onSurface, surface),
            ),
            typography = MaterialTypography,
            shapes = AppShapes,
            content = content,
        )
    }
}

@Composable
fun ProvideColors(
    other: AppColorScheme,
    content: @Composable () -> Unit,
) {
    // One mutable scheme is kept per composition and updated in place.
    val colors = remember { other.copy() }
    // Runs on every recomposition so the kept copy always matches the palette passed in.
    colors.update(other)
    CompositionLocalProvider(LocalColorScheme provides colors, content = content)
}
