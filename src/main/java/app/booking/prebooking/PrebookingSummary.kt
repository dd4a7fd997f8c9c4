/*
 * Draws the prebooking's summary from state.bookingDetailsModel in a fixed order: time and
 * addresses, then payment method, vehicle and price each behind a divider, then the authorization
 * notice. Every null field drops its row, so the column holds only what the model has.
 */
package app.booking.prebooking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import fi.taksitampere.mobile.R
import message.MessageContent

/**
 * The prebooking behind the payment sheet: pickup time, route, payment method, vehicle and price,
 * each row only when the booking has it, and a note when the card may need authorizing.
 */
@Composable
fun PrebookingSummary(state: PrebookingPaymentAuthorizationScreenState) {
    val model = state.bookingDetailsModel
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppDimens.SpaceMidLarge),
        verticalArrangement = Arrangement.spacedBy(AppDimens.SpaceXsAlt2),
    ) {
        // A null addressInfo drops the time row and all address rows together.
        model.addressInfo?.let { info ->
            val time = listOfNotNull(info.date, info.time).joinToString(" ")
            // Date and time are joined with one space, leaving nulls out; with both null the text
            // is empty and the row is skipped.
            if (time.isNotEmpty()) SummaryRow(stringResource(R.string.prebook_summary_time), time)
            info.pickup?.let { SummaryRow(stringResource(R.string.prebook_summary_pickup), it) }
            // Adds one row per via in list order, all with the same label; an empty list adds
            // none.
            info.vias.forEach { SummaryRow(stringResource(R.string.prebook_summary_via), it) }
            info.destination?.let { SummaryRow(stringResource(R.string.prebook_summary_destination), it) }
        }
        // Nulls are dropped first, so each divider belongs to a row that is drawn: with only a
        // price there is one divider and one row.
        listOfNotNull(model.paymentMethod, model.vehicle, model.price).forEach { detail ->
            Divider()
            SummaryRow(detail)
        }
        if (model.showAuthorizationMayBeRequired) {
            Divider()
            Text(
                text = stringResource(R.string.prebook_summary_authorization_notice),
                style = AppTextStyles.displayTypography.subHead,
            )
        }
    }
}

/**
 * A null title or subtitle becomes an empty string, and the row is still drawn.
 */
@Composable
private fun SummaryRow(detail: MessageContent) = SummaryRow(detail.title.orEmpty(), detail.subtitle.orEmpty())

@Composable
private fun SummaryRow(label: String, value: String) {
    Column {
        Text(text = label, style = AppTextStyles.displayTypography.subHead)
        Text(text = value, style = AppTextStyles.headingTypography.heading4)
    }
}
