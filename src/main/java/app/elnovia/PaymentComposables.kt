/*
 * Top-level composable lambdas that assemble a payment authorization screen.
 * authorizeDialogComposable is the outer piece: it resolves two string resources into a title and
 * subtitle and adds a cancel row whose onClick is NoOpAction, so a tap runs no code. It then
 * passes screenComposable as the trailing content, and screenComposable places iconComposable
 * inside AuthorizationContent. Since these are vals, each lambda is created once and shared by
 * every caller. animatedTextComposable needs an AnimatedContentScope receiver, so it can only be
 * called inside an AnimatedContent content block.
 */
package app.elnovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import fi.taksitampere.mobile.R
import app.ui.components.ActionButton
import app.ui.components.CellImage
import app.ui.components.FeesInfoRow
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme

/**
 * Animated text content; renders nothing for empty text.
 */
val animatedTextComposable: @Composable AnimatedContentScope.(AnnotatedString) -> Unit = { text ->
    if (text.isNotEmpty()) {
        // Text that overflows its bounds is cut with an ellipsis. Color and style come from the
        // app theme, not from the caller, so every use looks the same.
        Text(
            text = text,
            color = AppTheme.colors.primary,
            overflow = TextOverflow.Ellipsis,
            style = AppTextStyles.displayTypography.subHead
        )
    }
}

/**
 * Settings icon tinted with the primary color.
 */
val iconComposable: @Composable (Modifier) -> Unit = { modifier ->
    CellImage(
        action = ActionButton(
            icon = R.drawable.ic_settings,
            iconSize = AppDimens.IconSmall
        ),
        tint = MaterialTheme.colorScheme.primary,
        modifier = modifier
    )
}

/**
 * Authorization content built around the settings icon.
 */
val screenComposable: @Composable () -> Unit = {
    AuthorizationContent(iconComposable)
}

/**
 * Payment authorization screen with a title, a subtitle and a cancel action.
 */
val authorizeDialogComposable: @Composable () -> Unit = {
    TitleWithSubtitle(
        titleText = stringResource(R.string.elnoVia_screen_title_authorize),
        subtitleText = AnnotatedString(stringResource(R.string.elnoVia_screen_text_paymentAuthorization)),
        action = FeesInfoRow(
            text = stringResource(R.string.dialog_button_cancel),
            enabled = true,
            onClick = NoOpAction
        ),
        trailing = screenComposable
    )
}
