package app.tormetor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppTextStyles
import n0.j0_2

/**
 * Content lambda for animated text; each new message string is shown as body text in the theme
 * colour.
 */
val AnimatedMessageContent: @Composable AnimatedContentScope.(String) -> Unit =
    { message ->
        Text(
            text = message,
            color =
                j0_2.a_5.current.d(),
            style =
                AppTextStyles.displayTypography.bodyText,
        )
    }
