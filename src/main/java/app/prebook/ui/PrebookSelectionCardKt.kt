/*
 * Composes a top-rounded card whose title and message come from the caller, followed by a
 * select-payment-method button and a colored cancel-booking button. Unlike the authentication
 * cards it has no loading state, so its content is always drawn, and both callbacks are required.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.ButtonComponents
import fi.taksitampere.mobile.R
import app.model.PrimaryButtonModel
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles

/** Renders a card asking the user to select a payment method or cancel the booking. */
@Composable
public fun showPaymentSelectionCard(
    title: String,
    message: String,
    onCancelBookingClick: () -> Unit,
    onSelectPaymentMethodClick: () -> Unit,
) {
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .wrapContentHeight(),
    ) {
        // Padding and spacer sizes mirror the other prebook cards, so they render alike.
        Column(
            modifier = Modifier.fillMaxWidth().padding(AppDimens.SpaceMidLarge)
        ) {
            // Caller-supplied text is shown as given, while the button labels below come from
            // string resources.
            Text(
                text = title,
                style = AppTextStyles.headingTypography.heading4,
            )

            Spacer(modifier = Modifier.height(AppDimens.SpaceXsAlt2))

            Text(
                text = message,
                style = AppTextStyles.displayTypography.subHead,
            )

            Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))

            // Uses the same label as the fallback action of the authentication-failed card, so
            // both paths send the user to choose a payment method.
            ButtonComponents.PrimaryButton(
                modifier = Modifier.fillMaxWidth(1f),
                model = PrimaryButtonModel(
                    title = stringResource(R.string.prebook_authentication_select_payment_method),
                    onClick = onSelectPaymentMethodClick,
                ),
            )

            Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))

            // Cancelling stays the second, colored action, matching the order in the other prebook
            // cards.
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
