/*
 * Wraps the assigning-driver screen content in a fixed large padding and forwards every argument
 * to AssigningDriverScreenComposable, adding no state or logic of its own.
 */
package app.tormetor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fees.FeeMessage
import app.ui.components.PaymentDetailModel
import app.ui.theme.AppDimens
import bookingdetails.BookingDetailsModel

@Composable
fun AssigningDriverBodyComposable(
    waitingScreenTitle: String,
    bookingsDetailsModel: BookingDetailsModel?,
    paymentDetailList: List<PaymentDetailModel>?,
    howFeesWorkExplanation: List<FeeMessage>?,
    onTripDetailsClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit
) {
    // The waitingScreenTitle parameter is passed on as waitMessageText, so a change to the title
    // changes the wait message shown; the three click callbacks pass through untouched.
    AssigningDriverScreenComposable(
        modifier = Modifier.padding(AppDimens.SpaceLargeAlt),
        waitMessageText = waitingScreenTitle,
        bookingsDetailsModel = bookingsDetailsModel,
        paymentDetailList = paymentDetailList,
        howFeesWorkExplanation = howFeesWorkExplanation,
        onTripDetailsClick = onTripDetailsClick,
        onSecondaryClick = onSecondaryClick,
        onTertiaryClick = onTertiaryClick
    )
}
