package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.booking.domain.BookingStatus2
import app.history.screen.ArrivedStatusItem
import app.history.screen.CancelledStatusItem
import app.history.screen.EnrouteStatusItem
import app.history.screen.NoShowFeesStatusItem
import app.history.screen.OnboardStatusItem
import app.history.screen.StatusItem
import app.history.screen.WaitingStatusItem
import app.model.AddressInfoCellModel
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme

/**
 * One ride of the history list: its date and time, its status label while it is not simply done, the price
 * ([AddressInfoCellModel.label]), the pickup (hidden for a ride that can't be changed any more is shown all the
 * same when known), the stops and the destination.
 */
@Composable
fun RideItem(modifier: Modifier, item: AddressInfoCellModel) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = listOfNotNull(item.date?.takeIf { it.isNotEmpty() }, item.time?.takeIf { it.isNotEmpty() }).joinToString(" "),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.primaryText,
                style = AppTextStyles.headingTypography.subHead,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (item.label.isNotEmpty()) {
                Text(text = item.label, color = AppTheme.colors.primaryText, style = AppTextStyles.headingTypography.subHead)
            }
        }
        statusItemOf(item.status)?.let { status ->
            Text(text = status.text(), modifier = status.modifier, color = status.color(), style = status.style())
        }
        Spacer(Modifier.height(AppDimens.SpaceXs))
        (listOfNotNull(item.pickup) + item.vias + listOfNotNull(item.destination)).forEach { address ->
            Text(
                text = address,
                color = AppTheme.colors.secondaryText,
                style = AppTextStyles.displayTypography.subHead,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/** The status label of a ride in [status]; none for a ride that is done or waits for its time. */
private fun statusItemOf(status: BookingStatus2): StatusItem? = when (status) {
    BookingStatus2.ASSIGNING_DRIVER -> WaitingStatusItem
    BookingStatus2.PICKING_UP, BookingStatus2.FOLLOWON -> EnrouteStatusItem
    BookingStatus2.ARRIVED_AT_PICKUP -> ArrivedStatusItem
    BookingStatus2.DROPPING_OFF -> OnboardStatusItem
    BookingStatus2.CANCELLED, BookingStatus2.DRIVER_NOT_FOUND -> CancelledStatusItem
    BookingStatus2.NO_SHOW -> NoShowFeesStatusItem
    else -> null
}
