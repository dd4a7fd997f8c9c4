/*
 * The pair-and-pay card is drawn in Compose from the finalization view model. Five LiveData
 * streams are observed as state, two remembered action objects handle the destination row and the
 * confirm button, and the payment row's tap goes through its cell model. Each section whose state
 * has not been posted is left out, so the layout fills in as the view model posts.
 */
package pairing.finalization

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import fi.taksitampere.mobile.R

/**
 * The pair-and-pay offer: the paired taxi's driver card, the destination field (opens the
 * destination search; an inline error when the ride is confirmed without one), the offered fare,
 * the payment row (opens the payment selector) and the confirm button (books the paired ride).
 */
@Composable
fun PairPayOfferScreen(viewModel: PairingFinalizationViewModelImpl) {
    // Each value is null until its LiveData first posts, and every change recomposes the screen.
    val driver by viewModel.screenState.observeAsState()
    val destination by viewModel.paymentTextLiveData.observeAsState()
    val inlineError by viewModel.addressLiveData.observeAsState()
    val fare by viewModel.fareLiveData.observeAsState()
    val payment by viewModel.bookingSummaryLiveData.observeAsState()
    // Keyed on the view model, the same action objects survive recomposition; a different view
    // model gets new ones.
    val openDestination = remember(viewModel) { ClearErrorAction(viewModel) }
    val confirm = remember(viewModel) { ValidateDestinationAction(viewModel) }

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = stringResource(R.string.pair_pay_offer_title), style = MaterialTheme.typography.h6)
        // The driver card waits for the screen state, and each of its lines is shown only when
        // present.
        driver?.let { card ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A missing image URL is passed on as an empty string.
                PairingFinalizationContentLambda(Modifier.size(48.dp), card.imageUrl.orEmpty())
                Spacer(Modifier.size(12.dp))
                Column {
                    card.line1?.let { Text(text = it) }
                    card.line2?.let { Text(text = it.toString()) }
                }
            }
        }
        // The whole row, not just its text, is the tap target for the destination action.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { openDestination() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PairingComposables.destinationIconLambda()
            Spacer(Modifier.size(8.dp))
            // Any posted destination, even an empty one, replaces the placeholder composable.
            if (destination != null) Text(text = destination.orEmpty()) else PairingComposables.destinationTextLambda()
        }
        // The error text appears only while the observed state carries a non-null error.
        inlineError?.error?.let { Text(text = it, color = Color(0xFFB00020)) }
        // Shown only when a fare is posted and marked visible; a content description, when set, is
        // what screen readers read for the row.
        fare?.takeIf { it.isVisible }?.let { shown ->
            Row(modifier = Modifier.semantics { shown.contentDescriptor?.let { contentDescription = it } }) {
                // The label's weight pushes the fare amount to the row's end.
                Text(text = shown.label.orEmpty(), modifier = Modifier.weight(1f))
                Text(text = shown.estimatedFare.orEmpty())
            }
        }
        PairingComposables.paymentMethodsTitleLambda()
        // Needs a posted summary; the tap calls the cell's onItemSelected with its id.
        payment?.let { item ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { item.cellModel.onClick() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = item.cellModel.title.orEmpty())
                    item.cellModel.rightText?.let { Text(text = it) }
                }
                PairingComposables.arrowDownIconLambda()
            }
        }
        // The button is always shown and enabled, whatever the other state.
        Button(onClick = { confirm() }, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.pair_pay_offer_confirm_button))
        }
    }
}
