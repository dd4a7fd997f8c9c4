/*
 * Keeps the app's fixed light and dark colour constants, plus a few composable helpers that
 * resolve colours from Android resources or from the scheme in LocalAppColors. The constants are
 * plain Color values, and AppColorScheme takes its two error defaults from here. The helpers must
 * run inside composition because colorResource and CompositionLocal reads require it.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import app.ui.components.SimpleCellColors
import app.ui2.isColorLight
import app.ui2.isContrastSufficient
import fi.taksitampere.mobile.R

object AppColors {

    /**
     * Colours are ARGB literals and most are fully opaque; the overlay entries further down share
     * one RGB base and differ only in the leading alpha byte, from strongest to faintest.
     */
    val lightBlack = Color(0xFF000000)
    val lightTextPrimary = Color(0xFF333333)
    val lightTextSecondary = Color(0xFF888888)
    val lightTextTertiary = Color(0xFFAAAAAA)
    val lightTextDisabled = Color(0xFFCCCCCC)
    val lightDivider = Color(0xFFDDDDDD)
    val lightBorder = Color(0xFFEEEEEE)
    val lightBackgroundVariant = Color(0xFFF2F2F2)
    val lightBackground = Color(0xFFF8F8F8)
    val lightSurfaceVariant = Color(0xFFFCFCFC)
    val lightWhite = Color(0xFFFFFFFF)
    val lightSurface = Color(0xFFFFFFFF)
    val lightSuccess = Color(0xFF47D061)
    val lightAccent = Color(0xFF9E52FF)
    val lightSuccessBackground = Color(0xFFEEFFF1)
    val lightSuccessBorder = Color(0xFFD9ECDD)
    val lightSuccessMuted = Color(0xFF90A594)
    val lightError = Color(0xFFEB5757)
    val lightErrorBackground = Color(0xFFFDEAE9)
    val lightErrorBorder = Color(0xFFF4D1CF)
    val lightErrorMuted = Color(0xFFCA7878)
    val lightWarning = Color(0xFFF0AE4B)
    val lightInfo = Color(0xFF51A3EE)
    val hyperlinkLight = Color(0xFF1E6FD9)
    val lightOverlayStrong = Color(0xBF333333)
    val lightOverlay = Color(0x99333333)
    val lightOverlayLight = Color(0x40333333)
    val lightOverlayFaint = Color(0x14333333)

    /**
     * The dark set mirrors the light names one for one, apart from the hyperlink colour, which has
     * only a light entry; darkTextDisabled equals darkTextTertiary, and both black entries are the
     * same.
     */
    val darkBlack = Color(0xFF000000)
    val darkTextPrimary = Color(0xFFEEEEEE)
    val darkTextSecondary = Color(0xFF888C8F)
    val darkTextTertiary = Color(0xFF676767)
    val darkTextDisabled = Color(0xFF676767)
    val darkDivider = Color(0xFF585858)
    val darkBorder = Color(0xFF464646)
    val darkBackgroundVariant = Color(0xFF121212)
    val darkBackground = Color(0xFF171717)
    val darkSurfaceVariant = Color(0xFF1B1B1B)
    val darkWhite = Color(0xFFEEEEEE)
    val darkSurface = Color(0xFF1E1E1E)
    val darkSuccess = Color(0xFF3D964D)
    val darkAccent = Color(0xFF8E58D3)
    val darkSuccessBackground = Color(0xFF2D342E)
    val darkSuccessBorder = Color(0xFF3E4E42)
    val darkSuccessMuted = Color(0xFF90A594)
    val darkError = Color(0xFFCD4949)
    val darkErrorBackground = Color(0xFF695B5A)
    val darkErrorBorder = Color(0xFF8A7574)
    val darkErrorMuted = Color(0xFFD8B6B6)
    val darkWarning = Color(0xFFDA8B42)
    val darkInfo = Color(0xFF4B92D3)
    /**
     * These four overlays are identical to the light ones, so an overlay looks the same in both
     * themes.
     */
    val darkOverlayStrong = Color(0xBF333333)
    val darkOverlay = Color(0x99333333)
    val darkOverlayLight = Color(0x40333333)
    val darkOverlayFaint = Color(0x14333333)

    /**
     * Chooses the content color to draw on top of [backgroundColor], falling back to
     * black or white depending on how dark the chosen color is.
     */
    @Composable
    fun getContentColorFor(backgroundColor: Color, alternativeColor: Color, referenceColor: Color): Color {
        // The first branch returns the onPrimaryTextColor resource whenever backgroundColor and
        // referenceColor pass isContrastSufficient; alternativeColor matters only when that check
        // fails and the resource colour itself is not light.
        val found = if (isContrastSufficient(backgroundColor, referenceColor)) {
            colorResource(R.color.onPrimaryTextColor)
        } else {
            // This tests the resolved onPrimary color, so the result follows the theme.
            if (isColorLight(colorResource(R.color.onPrimaryTextColor).toArgb())) {
                colorResource(R.color.onPrimaryTextColor)
            } else {
                // Here the first contrast check has already failed, so the condition is always
                // false and targetColor is always alternativeColor. The result is black on a light
                // alternative and white on a dark one.
                val targetColor = if (isContrastSufficient(backgroundColor, referenceColor)) backgroundColor else alternativeColor
                if (isColorLight(targetColor.toArgb())) Color.Black else Color.White
            }
        }

        return found
    }


    @Composable
    fun getTextFieldColors(): SimpleCellColors {
        // Reads the scheme from the nearest LocalAppColors provider and passes primaryVariant,
        // then secondaryVariant, so the text-field colours follow whichever scheme is provided.
        return SimpleCellColors(
            LocalAppColors.current.primaryVariant, LocalAppColors.current.secondaryVariant
        )
    }

    @Composable
    fun getPrimaryColor(): Color {
        // Comes from the clientColorPrimary resource, not from LocalAppColors, so it can differ
        // from the primary colour of the provided scheme.
        return colorResource(R.color.clientColorPrimary)
    }

}
