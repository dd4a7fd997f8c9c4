/*
 * Lays out the assigning-driver screen as one column, with two pieces of local state that open and
 * close the trip details and the fee explanations. Each toggle flips its own flag and also calls
 * the caller's callback, so the caller hears about closing as well as opening. TripDetails and
 * PaymentRow only render the models they are given. The price breakdown, the fees section and the
 * trip details each appear only when their data is present.
 */
package app.tormetor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.fees.FeeMessage
import app.model.PrimaryButtonModel
import app.ui.components.ButtonComponents
import app.ui.components.PaymentDetailModel
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppColors
import bookingdetails.BookingDetailsModel
import fi.taksitampere.mobile.R

/**
 * The long-wait assigning driver screen: the wait message as title, the trip details (addresses,
 * pickup time, vehicle, price) once [onTripDetailsClick] opened them, the price breakdown
 * ([paymentDetailList]) with the "how fees work" explanations ([howFeesWorkExplanation], opened by
 * [onTertiaryClick]), and the secondary action (cancel the ride).
 */
@Composable
fun AssigningDriverScreenComposable(
    modifier: Modifier = Modifier,
    waitMessageText: String,
    bookingsDetailsModel: BookingDetailsModel?,
    paymentDetailList: List<PaymentDetailModel>?,
    howFeesWorkExplanation: List<FeeMessage>?,
    onTripDetailsClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
) {
    // Starts closed and lives with the composition; remember is not rememberSaveable, so a
    // configuration change closes it again.
    var detailsOpen by remember { mutableStateOf(false) }
    var feesOpen by remember { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        Text(
            text = waitMessageText,
            style = AppTextStyles.headingTypography.heading3,
            color = LocalAppColors.current.primaryText,
        )
        Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))
        // isLoading stays true until the details model arrives, and a tap both toggles the details
        // and reports the tap.
        ButtonComponents.PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            model = PrimaryButtonModel(
                title = stringResource(R.string.assigning_driver_trip_details_button),
                isLoading = bookingsDetailsModel == null,
                onClick = {
                    detailsOpen = !detailsOpen
                    onTripDetailsClick()
                },
            ),
        )
        // Opening before the model has arrived shows nothing; when the model then arrives, the
        // details appear without another tap.
        if (detailsOpen && bookingsDetailsModel != null) {
            Spacer(modifier = Modifier.height(AppDimens.SpaceTwelve))
            TripDetails(bookingsDetailsModel)
        }
        // A null or empty breakdown shows neither the divider nor any rows; isNullOrEmpty also
        // smart-casts the list to non-null for forEach.
        if (!paymentDetailList.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(AppDimens.SpaceTwelve))
            Divider()
            paymentDetailList.forEach { row -> PaymentRow(row) }
        }
        // Without explanations, the fees button is hidden, but feesOpen keeps its value, so the
        // section reopens as it was if explanations come back.
        if (!howFeesWorkExplanation.isNullOrEmpty()) {
            TextButton(onClick = {
                feesOpen = !feesOpen
                onTertiaryClick()
            }) {
                Text(text = stringResource(R.string.assigning_driver_how_fees_work))
            }
            if (feesOpen) {
                // Each explanation shows a title, its description and a gap before the next one.
                howFeesWorkExplanation.forEach { message ->
                    Text(text = message.title, style = AppTextStyles.headingTypography.titleText)
                    Text(text = message.description, style = AppTextStyles.displayTypography.bodyText)
                    Spacer(modifier = Modifier.height(AppDimens.SpaceTwelve))
                }
            }
        }
        Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))
        // The cancel action is always shown, and a tap calls onSecondaryClick directly.
        TextButton(modifier = Modifier.fillMaxWidth(), onClick = onSecondaryClick) {
            Text(text = stringResource(R.string.elnoVia_screen_button_cancel))
        }
    }
}

/** The trip details of [model]: pickup time and date, addresses, vehicle and price, one line each. */
@Composable
fun TripDetails(model: BookingDetailsModel) {
    val body = AppTextStyles.displayTypography.bodyText
    Column(modifier = Modifier.fillMaxWidth()) {
        // With no address info, no time or address lines are shown.
        model.addressInfo?.let { info ->
            (info.time ?: info.date)?.let {
                Text(text = it, style = AppTextStyles.headingTypography.titleText)
            }
            info.pickup?.let { Text(text = it, style = body) }
            info.vias.forEach { Text(text = it, style = body) }
            info.destination?.let { Text(text = it, style = body) }
        }
        // Missing parts are skipped, and the rest keep the order vehicle, payment method, price.
        listOfNotNull(model.vehicle, model.paymentMethod, model.price).forEach { content ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // The title sits at the left and the subtitle at the right, and a null on either
                // side shows as an empty text.
                Text(text = content.title.orEmpty(), style = body)
                Text(text = content.subtitle.orEmpty(), style = body)
            }
        }
    }
}

/** One row of the price breakdown: name and value, bold for the total. */
@Composable
fun PaymentRow(row: PaymentDetailModel) {
    // The bold flag applies to both the name and the value.
    val weight = if (row.bold) FontWeight.Bold else FontWeight.Normal
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = row.name, fontWeight = weight, style = AppTextStyles.displayTypography.bodyText)
        Text(text = row.value, fontWeight = weight, style = AppTextStyles.displayTypography.bodyText)
    }
}
