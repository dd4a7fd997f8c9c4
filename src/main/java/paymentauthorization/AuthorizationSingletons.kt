package paymentauthorization

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppColors as LocalAppColorScheme
import fi.taksitampere.mobile.R

/**
 * Hoisted lambdas for the [PaymentAuthorizationScreen] composable.
 */
internal object AuthorizationSingletons {

    /** Singleton lambda wrapper for the content section containing the warning banner and body text. */
    val contentLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(AppDimens.SpaceMediumAlt2),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Draws the warning banner above the body text; the format string names the part of
            // the message to highlight.
            AuthorizationWarningBanner(
                text = stringResource(id = R.string.elnoVia_screen_text_paymentAuthorization_warning_message),
                boldPart = stringResource(id = R.string.elnoVia_screen_text_paymentAuthorization_warning_message_format),
                textStyle = AppTextStyles.displayTypography.subHead
            )

            // Both strings come from resources, so the bold range follows the current locale's
            // wording.
            val text = stringResource(id = R.string.elnoVia_screen_text_paymentAuthorization)
            val boldText = stringResource(id = R.string.elnoVia_screen_text_paymentAuthorization_format)
            // indexOf returns -1 when the bold substring is missing from the text; nothing is
            // bold then (addStyle would throw for a negative start).
            val start = text.indexOf(boldText)
            val styledText = buildAnnotatedString {
                append(text)
                // The end is capped at the text length. For example, with a 40-character text, a
                // bold part starting at 35 and 10 characters long, the end becomes 40, not 45.
                if (start >= 0) addStyle(
                    style = SpanStyle(fontWeight = FontWeight.ExtraBold),
                    start = start,
                    end = (start + boldText.length).coerceAtMost(text.length)
                )
            }

            // Fixed gap between the banner and the body text.
            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = styledText,
                style = AppTextStyles.displayTypography.bodyText,
                color = LocalAppColorScheme.current.primaryVariant
            )

        }
    }

    /** Singleton lambda wrapper for the app icon header footer. */
    val footerLambda: @Composable () -> Unit = { AuthorizationProgressIcon() }

}
