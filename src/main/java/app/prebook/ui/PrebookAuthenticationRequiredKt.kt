/*
 * Composes the card shown when a bank card needs further authentication: a title, an explanatory
 * message, a button that calls onAuthorizeCardClick and a colored button that calls
 * onCancelBookingClick. It shares its clipping, padding and spacing with the authentication-failed
 * card, but here both actions are fixed and required. isLoading has no default, so every caller
 * decides whether only the status indicator is shown.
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

/** Renders the card shown when a bank card needs additional authentication. */
@Composable
public fun showAuthenticationRequired(
    onAuthorizeCardClick: () -> Unit,
    onCancelBookingClick: () -> Unit,
    isLoading: Boolean,
) {
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .wrapContentHeight(),
    ) {
        // While loading, the indicator alone is drawn and return@Surface leaves the content
        // lambda, so neither button exists until isLoading turns false.
        if (isLoading) {
            StatusIndicator(
                modifier = Modifier
                    .padding(vertical = dimensionResource(id = R.dimen.padding_large)),
            )
            return@Surface
        }

        // Same spacing scale as the other prebook cards: a small gap under the title and a medium
        // gap before each button.
        Column(modifier = Modifier.fillMaxWidth().padding(AppDimens.SpaceMidLarge)) {
            Text(
                text = stringResource(R.string.prebook_authentication_required),
                style = AppTextStyles.headingTypography.heading4,
            )

            Spacer(modifier = Modifier.height(AppDimens.SpaceXsAlt2))

            Text(
                text = stringResource(R.string.prebook_bank_requested_authentication),
                style = AppTextStyles.displayTypography.subHead,
            )

            Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))

            // The primary action passes straight to onAuthorizeCardClick with no state kept here,
            // so each tap calls the callback again.
            ButtonComponents.PrimaryButton(
                modifier = Modifier.fillMaxWidth(1f),
                model = PrimaryButtonModel(
                    title = stringResource(R.string.prebook_authenticate_card),
                    onClick = onAuthorizeCardClick,
                ),
            )

            Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))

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
