package paymentauthorization

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.elnovia.TitleWithSubtitle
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
    // The third argument (no action) is passed as null by position, between named arguments; the
    // check icon lambda from ConfirmationSingletons goes beside the title.
    TitleWithSubtitle(
        titleText = stringResource(R.string.elnoVia_payment_authorization_confirmation_screen_title),
        subtitleText = AnnotatedString(stringResource(R.string.elnoVia_payment_authorization_confirmation_screen_subitlte)),
        null,
        bottomPadding = AppDimens.SpaceLargeAlt,
        leading = ConfirmationSingletons.titleLambda
    )
}
