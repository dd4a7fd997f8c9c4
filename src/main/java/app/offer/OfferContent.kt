/*
 * Lays out the offer screen's body as one padded column: an optional tappable banner row, then the
 * offer cell (or a spinner while its model is null), a divider, an optional payment method row,
 * one row per option, and an optional book button. Every piece is drawn from the models passed in.
 * Each tap goes straight to a callback that those models carry, so the composable keeps no state
 * of its own.
 */
package app.offer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.BannerModel
import app.model.OptionCellModel
import app.model.PrimaryButtonModel
import app.offer2.OfferCellModel
import app.booking.ui.drawBookingSummary
import app.payment.methods2.PaymentMethodItemModel

/**
 * The offer screen's body: the banner (surge or partner fleet), the offer cell (vehicle, fare,
 * coupon), the payment method row, the option rows (promo code, pickup time, notes) and the
 * book button.
 */
@Composable
fun OfferContent(
    modifier: Modifier,
    items: List<OptionCellModel>,
    banner: BannerModel?,
    cellModel: OfferCellModel?,
    paymentMethod: PaymentMethodItemModel?,
    summary: PrimaryButtonModel?,
) {
    // Children sit 8dp apart inside 16dp padding. A null banner, payment model or button emits
    // nothing, so it leaves no gap.
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The banner is drawn only when both the banner and its cell model are non-null.
        banner?.cellModel?.let { message ->
            Row(modifier = Modifier.fillMaxWidth().clickable(enabled = message.endIcon?.onClick != null) {
                message.endIcon?.onClick?.invoke()
            }) {
                // A null title is drawn as an empty string, so the row still appears.
                Text(text = message.title.orEmpty(), style = MaterialTheme.typography.body2)
            }
        }
        // Until an offer cell model arrives, a spinner holds its place.
        if (cellModel == null) {
            CircularProgressIndicator()
        } else {
            OfferCell(cellModel)
        }
        Divider()
        paymentMethod?.cellModel?.let { cell ->
            Column(modifier = Modifier.fillMaxWidth().clickable { cell.onItemSelected(cell.id) }) {
                Text(text = cell.title.orEmpty(), style = MaterialTheme.typography.subtitle1)
                // The right-hand caption is drawn only when rightText is non-null.
                cell.rightText?.let { Text(text = it, style = MaterialTheme.typography.caption) }
            }
        }
        items.forEach { item ->
            Row(modifier = Modifier.fillMaxWidth().clickable { item.onClick() }) {
                // A visible badge appends a check mark to the text. For example, "Promo code" with
                // a visible badge renders as "Promo code ✓".
                Text(text = item.text + if (item.badge.isVisible) " \u2713" else "")
            }
        }
        // The button is drawn only when the model exists and isVisible is true. A hidden model
        // removes the button entirely rather than disabling it.
        summary?.takeIf { it.isVisible }?.let { button ->
            Button(
                onClick = button.onClick,
                enabled = button.isEnabled && !button.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // While loading, the button is disabled (enabled requires !isLoading), so taps are
                // ignored and a spinner replaces the title.
                if (button.isLoading) {
                    CircularProgressIndicator()
                } else {
                    Column {
                        Text(text = button.title)
                        button.subtitle?.let { Text(text = it, style = MaterialTheme.typography.caption) }
                    }
                }
            }
        }
    }
}

/** One offer, as the booking screen's offer card draws it (name, fare or its loading dots, coupon, booking fee, estimate). */
@Composable
internal fun OfferCell(cell: OfferCellModel) = drawBookingSummary(Modifier, cell)
