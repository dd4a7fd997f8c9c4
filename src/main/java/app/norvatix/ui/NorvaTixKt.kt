/*
 * Lays out one payment line: an optional icon and a label on the left, the amount on the right,
 * and, when given, a centred caption below with the payment info in bold.
 */
package app.norvatix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R

/**
 * A null iconRes drops the image, and a null paymentInfo drops the whole caption and the spacer
 * above it.
 */
@Composable
fun PaymentSummary(
    iconRes: Int?,
    text: String,
    amount: String,
    paymentInfo: String?
){
    Column(
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Row measures the unweighted amount Text first, and this weighted row gets the
            // remaining width. A long label therefore wraps inside its share instead of pushing
            // the amount out of view.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (iconRes != null) {
                    Image(
                        modifier = Modifier.size(32.dp),
                        painter = painterResource(id = iconRes),
                        contentDescription = "")
                }
                // This spacer is added even when there is no icon, so the label is indented by
                // SpaceXsAlt2 either way.
                Spacer(modifier = Modifier.size(AppDimens.SpaceXsAlt2))
                Text(
                    text,
                    color = AppTheme.colors.text,
                    style = AppTextStyles.bodyTypography.bodyText)
            }
            Text(
                amount,
                color = AppTheme.colors.text,
                style = AppTextStyles.bodyTypography.bodyText
            )
        }
        // Only null hides the caption; an empty string still shows the label followed by a space.
        if(paymentInfo != null) {
            Spacer(modifier = Modifier.height(AppDimens.SpaceXsAlt2))
            // Label followed by the payment info in bold
            Text(
                buildAnnotatedString {
                    // For paymentInfo "card 1234", the caption reads as the label, a space, then
                    // "card 1234" in bold. Only the appended info gets the bold span.
                    append(stringResource(id = R.string.ride_summary_payment_info))
                    append(" ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(paymentInfo)
                    }
                },
                color = AppTheme.colors.secondaryText,
                textAlign = TextAlign.Center,
                style = AppTextStyles.bodyTypography.caption1)
        }
    }
}
