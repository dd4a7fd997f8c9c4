/*
 * Composes a card rounded only on its top corners that tells the user authentication failed. It
 * offers one primary action plus a cancel-booking action. The primary action is picked from the
 * two optional callbacks: retry wins when present, otherwise the payment method selection callback
 * is used. While isLoading is true the card shows only a status indicator and no buttons.
 */
package app.prebook.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.ButtonComponents
import app.ui.components.StatusIndicator
import fi.taksitampere.mobile.R
import app.model.PrimaryButtonModel
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles

/** Renders the authentication failed card with either a retry or a payment method selection action. */
@Composable
public fun showAuthenticationFailed(
    onRetryClick: (() -> Unit)? = null,
    onSelectPaymentMethodClick: (() -> Unit)? = null,
    onCancelBookingClick: () -> Unit,
    isLoading: Boolean = false,
) {
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .wrapContentHeight(),
    ) {
        // Loading replaces the whole content. The indicator is drawn and the lambda returns early,
        // so no button can be tapped until isLoading turns false.
        if (isLoading) {
            StatusIndicator(
                modifier = Modifier
                    .padding(vertical = dimensionResource(id = R.dimen.padding_large)),
            )
            return@Surface
        }

        // Title, message and buttons stack vertically across the full width, separated by fixed
        // spacers.
        Column(modifier = Modifier.fillMaxWidth().padding(AppDimens.SpaceMidLarge)) {
            Text(
                text = stringResource(R.string.prebook_authentication_failed_title),
                style = AppTextStyles.headingTypography.heading4,
            )

            Spacer(modifier = Modifier.height(AppDimens.SpaceXsAlt2))

            Text(
                text = stringResource(R.string.prebook_authentication_failed_message),
                style = AppTextStyles.displayTypography.subHead,
            )

            Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))

            // If onRetryClick is non-null it becomes the primary button and
            // onSelectPaymentMethodClick is ignored. If it is null, onSelectPaymentMethodClick
            // must be supplied, because !! throws a NullPointerException when both are null.
            val primaryButton = onRetryClick?.let { retry ->
                PrimaryButtonModel(
                    title = stringResource(R.string.retry),
                    onClick = retry,
                )
            } ?: PrimaryButtonModel(
                title = stringResource(R.string.prebook_authentication_select_payment_method),
                onClick = onSelectPaymentMethodClick!!,
            )

            ButtonComponents.PrimaryButton(
                modifier = Modifier.fillMaxWidth(1f),
                model = primaryButton,
            )

            Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))

            // Whenever the content is shown, cancelling is offered below the primary action, using
            // the colored button variant.
            ButtonComponents.ColoredPrimaryButton(
                modifier = Modifier.fillMaxWidth(1f),
                model = PrimaryButtonModel(
                    title = stringResource(R.string.prebook_cancel_booking),
                    onClick = onCancelBookingClick,
                ),
            )
        }
    }
}
