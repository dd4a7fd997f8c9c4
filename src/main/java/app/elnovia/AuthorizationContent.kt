/*
 * Lays out a single row: the caller's icon, then the warning text. The two are centred vertically,
 * spaced by the small gap and padded horizontally by the large space.
 */
package app.elnovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R

/**
 * The body of the payment-authorization screen: [icon] beside the warning not to close the app while the
 * payment is being authorised.
 */
@Composable
fun AuthorizationContent(icon: @Composable (Modifier) -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = AppDimens.SpaceLarge),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.SpaceSmall),
    ) {
        // The caller draws the icon, but the modifier handed in carries the small icon size, so
        // the icon must apply it to get that size.
        icon(Modifier.size(AppDimens.IconSmall))
        // The message is read from a string resource, so it follows the device language.
        Text(
            text = stringResource(R.string.elnoVia_screen_text_paymentAuthorization_warning_message),
            color = AppTheme.colors.primaryText,
            style = AppTextStyles.displayTypography.subHead,
        )
    }
}
