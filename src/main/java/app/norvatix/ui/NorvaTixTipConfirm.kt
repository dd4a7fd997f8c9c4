/*
 * Renders a tip confirmation panel that summarizes the tip and asks the user to send it. The
 * caller passes the amount, driver, card, dispatch id and date as ready-made strings and owns the
 * isLoading flag. The composable formats these into one localized sentence and bolds three of the
 * values in place. A top-right close icon calls onCloseClick, and the send button calls
 * onSendClick.
 */
package app.norvatix.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.PrimaryButtonModel
import app.ui.components.PrimaryButton
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppColors as LocalColors
import fi.taksitampere.mobile.R

@Composable
fun ConfirmTip(
    tipAmount: String,
    driverName: String,
    creditCart: String,
    dispatchId: String,
    date: String,
    isLoading: Boolean,
    onSendClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The icon is drawn first inside the Box and aligned to TopEnd, so it sits in the corner
        // over the padded column. It has no content description.
        Icon(
            painter = painterResource(id = R.drawable.ic_clear),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .size(32.dp)
                .align(Alignment.TopEnd)
                .clickable { onCloseClick() },
            tint = LocalColors.current.primaryText
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = AppDimens.SpaceLarge,
                    horizontal = AppDimens.SpaceMediumAlt3,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.ride_summary_confirm_tip),
                color = LocalColors.current.primaryText,
                style = AppTextStyles.headingTypography.heading3
            )

            Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))

            // The placeholders are filled in this order: amount, driver, dispatch id, date, card.
            // A blank driverName is replaced by a generic driver label, but the bold ranges below
            // still search for driverName itself and not for the label.
            val formattedText = stringResource(
                R.string.ride_confirmation_text,
                tipAmount,
                if (driverName.isBlank()) stringResource(R.string.ride_summary_driver) else driverName,
                dispatchId,
                date,
                creditCart
            )

            // Bold the tip amount, driver name and card where they occur in the formatted text
            val text = AnnotatedString(
                formattedText,
                spanStyles = listOf(
                    AnnotatedString.Range(
                        SpanStyle(fontWeight = FontWeight.Bold),
                        formattedText.indexOf(tipAmount),
                        formattedText.indexOf(tipAmount) + tipAmount.length
                    ),
                    AnnotatedString.Range(
                        SpanStyle(fontWeight = FontWeight.Bold),
                        formattedText.indexOf(driverName),
                        formattedText.indexOf(driverName) + driverName.length
                    ),
                    AnnotatedString.Range(
                        SpanStyle(fontWeight = FontWeight.Bold),
                        formattedText.indexOf(creditCart),
                        formattedText.indexOf(creditCart) + creditCart.length
                    )
                )
            )

            // indexOf returns the first match, so each bold range starts where its value first
            // appears in formattedText and runs for that value's length. For example, a
            // 6-character amount found at index 10 is bolded over 10 until 16. The color here
            // applies to the whole string, while the spans only change the font weight.
            Text(
                text = text,
                style = AppTextStyles.displayTypography.heading4,
                color = LocalColors.current.primaryText
            )

            Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))

            // isLoading is handed to the button model unchanged. The caller must clear it once the
            // send completes.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth(),
                primaryButtonModel = PrimaryButtonModel(
                    title = stringResource(id = R.string.ride_summary_send_tip),
                    isLoading = isLoading,
                    onClick = onSendClick
                )
            )
        }
    }
}
