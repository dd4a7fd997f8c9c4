package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextStyle
import app.fees.FeeMessage
import app.model.AddressInfoCellModel
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppColors
import message.MessageContent

/**
 * A booking's addresses in a details sheet: the time and date line (when known), then the pickup,
 * each via and the destination, one a line.
 */
@Composable
fun AddressSection(
    modifier: Modifier = Modifier,
    addressInfo: AddressInfoCellModel,
) {
    val colors = LocalAppColors.current
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(AppDimens.SpaceSmallest)) {
        val whenText = listOfNotNull(addressInfo.time, addressInfo.date).joinToString(" · ")
        if (whenText.isNotEmpty()) {
            Text(text = whenText, style = AppTextStyles.headingTypography.titleText, color = colors.primaryText)
        }
        (listOfNotNull(addressInfo.pickup) + addressInfo.vias + listOfNotNull(addressInfo.destination)).forEach { line ->
            Text(text = line, style = AppTextStyles.bodyTypography.body, color = colors.primaryText)
        }
    }
}

/**
 * One detail of a booking (payment method, vehicle, price): its [MessageContent.title] as the
 * label and its [MessageContent.subtitle] as the value under it, each shown when asked for and
 * present.
 */
@Composable
fun DetailItem(
    modifier: Modifier = Modifier,
    detail: MessageContent,
    showLabel: Boolean = true,
    showValue: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle = AppTextStyles.bodyTypography.body,
) {
    val colors = LocalAppColors.current
    Column(modifier = modifier) {
        val label = detail.title
        if (showLabel && label != null) {
            Text(text = label, style = AppTextStyles.headingTypography.titleText, color = colors.primaryText)
        }
        val value = detail.subtitle
        if (showValue && value != null) {
            Text(text = value, style = textStyle, color = colors.primaryText, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * The lines of a payment breakdown (name on the left, amount on the right, bold when the line is),
 * followed by the fee explanations when given.
 */
@Composable
fun PaymentDetailsList(details: List<PaymentDetailModel>, fees: List<FeeMessage>?) {
    val colors = LocalAppColors.current
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(AppDimens.SpaceSmall)) {
        details.forEach { line ->
            val weight = if (line.bold) FontWeight.Bold else null
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = line.name, fontWeight = weight, color = colors.primaryText)
                Text(text = line.value, fontWeight = weight, color = colors.primaryText)
            }
        }
        fees?.forEach { fee ->
            DetailItem(detail = MessageContent(title = fee.title, subtitle = fee.description), textStyle = AppTextStyles.bodyTypography.caption)
        }
    }
}
