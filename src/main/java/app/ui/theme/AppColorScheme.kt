/*
 * Holds one theme palette as Compose snapshot state: each constructor colour is wrapped in
 * mutableStateOf and read through a delegated val, so the snapshot system tracks any composable
 * that reads a slot. The delegates cannot be reached from outside and the properties have no
 * setters, so a palette never changes after construction, and switching colours means supplying
 * another instance. The role aliases at the end are getters over these slots and hold no state of
 * their own.
 */
package app.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * errorBackground and errorVariant default to the light error background and light muted error
 * colour from AppColors, so a caller that leaves them out gets those light values whatever the
 * rest of the palette is.
 */
class AppColorScheme(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    secondaryVariant: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onError: Color,
    primaryText: Color,
    secondaryText: Color,
    disabledText: Color,
    hint: Color,
    divider: Color,
    border: Color,
    shadow: Color,
    highlight: Color,
    success: Color,
    warning: Color,
    info: Color,
    link: Color,
    accent: Color,
    overlay: Color,
    scrim: Color,
    errorBackground: Color = AppColors.lightErrorBackground,
    errorVariant: Color = AppColors.lightErrorMuted,
) {
    val primary by mutableStateOf(primary)
    val primaryVariant by mutableStateOf(primaryVariant)
    val secondary by mutableStateOf(secondary)
    val secondaryVariant by mutableStateOf(secondaryVariant)
    val background by mutableStateOf(background)
    val surface by mutableStateOf(surface)
    val error by mutableStateOf(error)
    val onPrimary by mutableStateOf(onPrimary)
    val onSecondary by mutableStateOf(onSecondary)
    val onBackground by mutableStateOf(onBackground)
    val onSurface by mutableStateOf(onSurface)
    val onError by mutableStateOf(onError)
    val primaryText by mutableStateOf(primaryText)
    val secondaryText by mutableStateOf(secondaryText)
    val disabledText by mutableStateOf(disabledText)
    val hint by mutableStateOf(hint)
    val divider by mutableStateOf(divider)
    val border by mutableStateOf(border)
    val shadow by mutableStateOf(shadow)
    val highlight by mutableStateOf(highlight)
    val success by mutableStateOf(success)
    val warning by mutableStateOf(warning)
    val info by mutableStateOf(info)
    val link by mutableStateOf(link)
    val accent by mutableStateOf(accent)
    val overlay by mutableStateOf(overlay)
    val scrim by mutableStateOf(scrim)
    val errorBackground by mutableStateOf(errorBackground)
    val errorVariant by mutableStateOf(errorVariant)

    // Roles that components read, each the slot of the same meaning above.
    val sheetBackground: Color get() = surface
    /**
     * Each alias reads its slot on every access, so for example text, icon and iconTint all return
     * primaryText, while textTitle and headerText return primary.
     */
    val cardBackground: Color get() = surface
    val imageBackground: Color get() = background
    val iconBackground: Color get() = background
    val icon: Color get() = primaryText
    val iconTint: Color get() = primaryText
    val iconColor: Color get() = primaryText
    val iconPrimary: Color get() = primaryText
    val iconSecondary: Color get() = secondaryText
    val text: Color get() = primaryText
    val textColor: Color get() = primaryText
    val textSecondary: Color get() = secondaryText
    val textTitle: Color get() = primary
    val headerText: Color get() = primary
    val outline: Color get() = border
    val borderPrimary: Color get() = border
    val placeholder: Color get() = hint
    val progressTrack: Color get() = divider
}
