package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The colour scheme the enclosing [AppTheme] provides (as [AppTheme.colors]). */
@Composable
@ReadOnlyComposable
fun appColors(): AppColorScheme = AppTheme.colors

/** The text styles of the enclosing [AppTheme] (as [AppTheme.typography]). */
@Composable
@ReadOnlyComposable
fun appTypography(): AppThemeTypography = AppTheme.typography
