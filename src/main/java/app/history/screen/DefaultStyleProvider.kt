/*
 * Gives the subHead heading text style that StatusItem falls back to when no style is passed.
 */
package app.history.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTextStyles

val DefaultStyleProvider: @Composable () -> TextStyle = { AppTextStyles.headingTypography.subHead }
