package app.ui.theme

/** The bold text styles, for a value that stands out under its title (pairing search results). */
val DisplayTypography: AppTypography get() = AppTypography.accent
