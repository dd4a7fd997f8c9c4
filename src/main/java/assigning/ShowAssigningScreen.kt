/*
 * Builds the assigning-driver screen from the view model's state flow and its cancel LiveData, and
 * picks one of three bodies on each recomposition. Whether the trip details are open is local UI
 * state rather than part of the view model state. The short wait body builds its own cancel button
 * from the cancel flag. The long wait body gets no button and instead receives a secondary click
 * that checks the same flag.
 */
package assigning

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.elnovia.CancelButtonMapper
import app.tormetor.AssigningDriverBodyComposable
import app.tormetor.AssigningDriverView
import app.tormetor.AssigningDriverViewModel
import app.tormetor.LocationSharingContent
import app.tormetor.PaymentRow
import app.tormetor.TripDetails
import app.tormetor.WaitScreenType
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.widgets.ActionableTextButton

/**
 * The assigning driver screen of [viewModel]'s state: first the live location sharing prompt while
 * the passenger hasn't chosen; then the short wait (title, animated message, segmented progress,
 * trip details button and, opened, the trip details) or the long wait (title, trip details, price
 * breakdown and fees); the cancel button below, enabled by the booking's cancel state.
 */
@Composable
fun ShowAssigningScreen(viewModel: AssigningDriverViewModel) {
    // Each emission of the state flow recomposes the whole screen; each branch below reads only
    // its own fields of it.
    val state by viewModel.state.collectAsState()
    // Starts as false until the LiveData emits, so cancelling stays off on the first frames.
    val cancelEnabled by viewModel.cancelEnabled.observeAsState(false)
    // Kept only by remember, so it resets when the screen leaves composition and is not saved
    // across configuration changes.
    var detailsOpen by remember { mutableStateOf(false) }
    AppTheme {
        Surface(modifier = Modifier.fillMaxWidth()) {
            // The padding sits after verticalScroll, so it pads the scrolled content rather than
            // the viewport; content taller than the screen can still be reached by scrolling.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(AppDimens.SpaceLargeAlt),
            ) {
                // The prompt takes priority: while it shows, neither wait body and no cancel
                // control is drawn.
                if (state.isLiveLocationSharingPromptVisible) {
                    LocationSharingContent(
                        allowShareLocationOnClick = { viewModel.onLiveLocationToggled(true) },
                        denyShareLocationOnClick = { viewModel.onLiveLocationToggled(false) },
                    )
                } else if (state.waitScreenType == WaitScreenType.SHORT_WAIT_SCREEN) {
                    // The trip details click toggles the local flag, so a second tap closes the
                    // details again.
                    AssigningDriverView(
                        title = state.waitingScreenTitle,
                        waitMessageText = state.message,
                        numberOfSegments = state.numberOfSegments,
                        animatedProgressSegment = state.animatedProgressSegment,
                        bookingDetailsAvailable = state.bookingDetailsAvailable,
                        onTripDetailsClick = { detailsOpen = !detailsOpen },
                    )
                    // A missing booking details model or fee list is simply skipped, so an open
                    // section may show only the spacer.
                    if (detailsOpen) {
                        Spacer(modifier = Modifier.height(AppDimens.SpaceTwelve))
                        state.bookingDetails?.let { TripDetails(it) }
                        state.feesAndSurcharges?.forEach { PaymentRow(it) }
                    }
                    Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))
                    // The row model comes from CancelButtonMapper with the current cancel flag.
                    // ActionableTextButton greys it out and swaps its click for a no-op whenever
                    // the model is not enabled.
                    ActionableTextButton(
                        modifier = Modifier.fillMaxWidth(),
                        actionableTextModel = CancelButtonMapper(viewModel)(cancelEnabled),
                    )
                } else {
                    // The trip details and tertiary clicks do nothing here. The secondary click
                    // asks for cancellation only if cancelEnabled is true when the tap happens.
                    AssigningDriverBodyComposable(
                        waitingScreenTitle = state.waitingScreenTitle,
                        bookingsDetailsModel = state.bookingDetails,
                        paymentDetailList = state.feesAndSurcharges,
                        howFeesWorkExplanation = state.feeMessages,
                        onTripDetailsClick = {},
                        onSecondaryClick = { if (cancelEnabled) viewModel.requestCancellation() },
                        onTertiaryClick = {},
                    )
                }
            }
        }
    }
}
