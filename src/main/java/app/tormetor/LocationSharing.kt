/*
 * Builds a centered, stacked prompt: a heading, a divider framed by spacers, body text, then two
 * full-width buttons. The composable holds no state. Each button only forwards its click to the
 * callback the caller passes in, so the caller decides what allowing or denying does. Both button
 * labels default to string resources resolved during composition, and callers can pass other text.
 */
package app.tormetor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.model.PrimaryButtonModel
import app.ui.components.ButtonComponents
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import fi.taksitampere.mobile.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import app.ui.theme.LocalAppColors

/**
 * Both label defaults are evaluated in composition, so they follow the current locale and
 * configuration.
 */
@Composable
fun LocationSharingContent(
    allowShareLocationOnClick: () -> Unit,
    denyShareLocationOnClick: () -> Unit,
    allowButtonText: String =
        stringResource(
            R.string.ride_tracking_location_sharing_screen_share_location_button,
        ),
    denyButtonText: String =
        stringResource(
            R.string.ride_tracking_location_sharing_screen_stop_sharing_location_button,
        ),
) {
    // Center vertical arrangement only has an effect if the parent gives the column more height
    // than its content needs.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.ride_tracking_location_sharing_screen_title),
            color = LocalAppColors.current.primaryText,
            style = AppTextStyles.headingTypography.heading3,
        )

        // Matching SpaceTwelve spacers above and below keep the divider evenly separated from the
        // heading and the body text.
        Spacer(
            modifier = Modifier.height(AppDimens.SpaceTwelve),
        )

        Divider()

        Spacer(
            modifier =
                Modifier.height(
                    AppDimens.SpaceTwelve,
                ),
        )

        Text(
            text = stringResource(R.string.ride_tracking_location_sharing_screen_text),
            color = LocalAppColors.current.primaryText,
            style =
                AppTextStyles.displayTypography.bodyText,
        )

        // SpaceMediumAlt2 is used both before the first button and between the buttons, giving the
        // actions uniform spacing.
        Spacer(
            modifier =
                Modifier.height(
                    AppDimens.SpaceMediumAlt2,
                ),
        )

        // The allow label and callback are bundled into a PrimaryButtonModel and drawn in the
        // standard primary style.
        ButtonComponents.PrimaryButton(
            model =
                PrimaryButtonModel(
                    title = allowButtonText,
                    onClick = allowShareLocationOnClick,
                ),
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(
            modifier =
                Modifier.height(
                    AppDimens.SpaceMediumAlt2,
                ),
        )

        // The deny action uses the same model type but the colored button variant, so the two
        // choices look different while sharing full width.
        ButtonComponents.ColoredPrimaryButton(
            model =
                PrimaryButtonModel(
                    title = denyButtonText,
                    onClick = denyShareLocationOnClick,
                ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
