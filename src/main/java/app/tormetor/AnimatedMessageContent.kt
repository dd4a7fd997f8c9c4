/*
 * Shows a message string as body text in the theme's primary text color, for use as animated
 * content; the receiver scope goes unused.
 */
package app.tormetor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppColors

val AnimatedMessageContent: @Composable AnimatedContentScope.(String) -> Unit =
    { message ->
        Text(
            text = message,
            color =
                LocalAppColors.current.primaryText,
            style =
                AppTextStyles.displayTypography.bodyText,
        )
    }
