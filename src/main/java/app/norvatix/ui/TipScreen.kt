/*
 * Shows the finished-trip summary as one vertically scrolling column: a header with a close button
 * and the trip-complete title, then the fee breakdown, then a full-width dismiss button. The
 * screen keeps no state of its own. It reads two values from the passed state and hands both click
 * callbacks to the caller, so the caller decides what closing and dismissing do.
 */
package app.norvatix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ixdario.FeeScreenContent
import app.model.PrimaryButtonModel
import app.ride.tipselection.DalleLorTripScreenState
import app.ui.components.PrimaryButton
import app.ui.theme.AppDimens
import fi.taksitampere.mobile.R

@Composable
fun tipScreen(
    modifier: Modifier = Modifier,
    tipScreenState: DalleLorTripScreenState,
    onDismissClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // The scroll state is remembered, so the scroll position survives recomposition, and content
    // taller than the screen can still be reached.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close callback is passed straight to the round button that topBar draws.
        topBar(
            modifier = Modifier
                .align(Alignment.End),
            screenTitle = stringResource(id = R.string.ride_summary_trip_complete),
            onCloseClick = onCloseClick,
        )
        Spacer(modifier = Modifier.height(AppDimens.SPACE_LARGE_ALT))
        // The arguments are positional, so their order must match FeeScreenContent's parameters.
        FeeScreenContent(
            tipScreenState.paymentDetailList,
            tipScreenState.howFeesWorkExplanation,
        )
        Spacer(modifier = Modifier.height(AppDimens.SPACE_LARGE_ALT))

        // A new PrimaryButtonModel is built on each recomposition, holding the dismiss title and
        // the caller's onDismissClick.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            primaryButtonModel = PrimaryButtonModel(
                title = stringResource(id = R.string.ride_summary_dismiss),
                onClick = onDismissClick
            )
        )
    }
}
