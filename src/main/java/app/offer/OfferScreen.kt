/*
 * Binds the offer controller's live data to the screen body and lays a price-increase dialog over
 * it. Each stream is observed as Compose state, so any new value recomposes the body. The dialog
 * shows while the flag from isProgressVisible is true.
 */
package app.offer

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fi.taksitampere.mobile.R

/**
 * The offer screen, fed from the offer controller's live data; while a price increase waits for
 * the user's word it asks to confirm it ([OfferController.onPriceChangeDialogConfirmed]) or not
 * ([OfferController.onDismiss], then [onCloseAction]).
 */
@Composable
fun OfferScreen(viewModel: OfferController, onCloseAction: () -> Unit) {
    // The option list starts empty and the other models start null, so the first frame shows the
    // body's spinner and none of its optional parts.
    val items by viewModel.getOffers().observeAsState(emptyList())
    val banner by viewModel.getCouponInfo().observeAsState()
    val cell by viewModel.getNotice().observeAsState()
    val payment by viewModel.getSelectedPayment().observeAsState()
    val summary by viewModel.getPriceDetails().observeAsState()
    // The flag defaults to false, so no dialog appears before the controller first sets it.
    val priceChanged by viewModel.isProgressVisible().observeAsState(false)
    OfferScreenContent(Modifier, items, banner, cell, payment, summary)
    if (priceChanged) {
        // Tapping outside the dialog counts as No: onDismiss runs, then onCloseAction. Yes only
        // calls onPriceChangeDialogConfirmed, so the dialog stays up until the flag turns false.
        AlertDialog(
            onDismissRequest = {
                viewModel.onDismiss()
                onCloseAction()
            },
            text = { Text(stringResource(R.string.offer_screen_price_increased)) },
            confirmButton = {
                TextButton(onClick = { viewModel.onPriceChangeDialogConfirmed() }) {
                    Text(stringResource(R.string.dialog_button_yes))
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    viewModel.onDismiss()
                    onCloseAction()
                }) { Text(stringResource(R.string.dialog_button_no)) }
            },
        )
    }
}
