package paymentauthorization

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.elnovia.TitleWithSubtitleDefaults
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R

/**
 * Wraps the screen in AppTheme because ConfirmationScreen reads theme colours and does not set up
 * a theme itself.
 */
@Composable
fun ConfirmationScreenPreview() {
    AppTheme {
        ConfirmationScreen()
    }
}

/**
 * Displays the payment confirmation success state with a title and check icon.
 */
@Composable
fun ConfirmationScreen() {
    // The third argument is passed as null by position, between named arguments; the content is
    // the check icon lambda from ConfirmationSingletons.
    TitleWithSubtitleDefaults(
        title = stringResource(R.string.elnoVia_payment_authorization_confirmation_screen_title),
        subtitle = AnnotatedString(stringResource(R.string.elnoVia_payment_authorization_confirmation_screen_subitlte)),
        null,
        topPadding = AppDimens.SpaceLargeAlt,
        content = ConfirmationSingletons.titleLambda
    )
}
