package app.ui.theme

/** The regular text styles, for titles over a value (pairing search results). */
val HeadingTypography: AppTypography get() = AppTypography.base
