/*
 * Renders a list of coupon cell models as one scrolling column, choosing each row's layout by the
 * cell's model type. Redeemed and added coupons share CouponRow, which lays out the coupon's
 * MessageContent and takes the trailing control as a slot: an icon button for the coupon on the
 * ride, a primary button for each added coupon. The add row is a text field over a button, and the
 * field is controlled: it shows only the model's value, and typed text goes back through the input
 * model's callback. No state is kept here; every click and text change goes to callbacks held by
 * the models.
 */
package app.promocodes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.PrimaryButtonModel
import app.ui.components.ActionButton
import cells.CouponCell
import fi.taksitampere.mobile.R
import coupon.cell.CouponAddCellModel
import coupon.cell.CouponAddedCellModel
import coupon.cell.CouponEmptyCellModel
import coupon.cell.CouponHeaderCellModel
import coupon.cell.CouponRedeemedCellModel
import message.MessageContent

/**
 * The coupon list's rows, top to bottom: section headers, the coupon on the ride (with its remove
 * icon) or the empty text, the passenger's coupons (each with its use button) and the row to add a
 * promo code.
 */
@Composable
internal fun couponList(items: List<CouponCell>) {
    // A plain Column, so every cell is composed even when it is off screen; the padding follows
    // verticalScroll in the chain, so it sits inside the scrolled content.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items.forEach { cell ->
            when (cell) {
                is CouponHeaderCellModel -> Text(text = cell.cell.text, style = MaterialTheme.typography.subtitle2)
                is CouponEmptyCellModel -> Text(text = cell.text, style = MaterialTheme.typography.caption)
                is CouponRedeemedCellModel -> CouponRow(cell.cell.cellModel) {
                    // Without an end icon, the redeemed coupon's row has no trailing control at
                    // all.
                    cell.cell.cellModel.endIcon?.let { CouponIcon(it) }
                }
                is CouponAddedCellModel -> CouponRow(cell.cell) {
                    // A null redeem model leaves the added coupon without a use button.
                    cell.redeemModel?.let { CouponButton(it) }
                }
                is CouponAddCellModel -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    val input = cell.inputModel
                    // The text shown changes only when the model's value changes after
                    // onValueChange, and a null value shows an empty field.
                    OutlinedTextField(
                        value = input.value.orEmpty(),
                        onValueChange = { input.onValueChange(it, input.tag) },
                        label = input.hint?.let { hint -> { Text(text = hint) } },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // This can render nothing, because CouponButton skips models that are not
                    // visible.
                    CouponButton(cell.addModel, Modifier.fillMaxWidth())
                }
            }
        }
    }
}

/** A coupon: its icon, its title (discount and code) and subtitle (expiry), and [end] at the end. */
@Composable
private fun CouponRow(content: MessageContent, end: @Composable () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The start icon is decorative (no content description), and it is left out when the
        // content has none.
        content.startIcon?.let { Icon(painterResource(it.icon), contentDescription = null, modifier = Modifier.padding(end = 8.dp)) }
        // weight(1f) gives the texts the width that is left, which keeps the end control at the
        // row's right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = content.title.orEmpty(), style = MaterialTheme.typography.subtitle1)
            // A null subtitle drops the line, while a null title still takes an empty line.
            content.subtitle?.let { Text(text = it, style = MaterialTheme.typography.caption) }
        }
        end()
    }
}

@Composable
private fun CouponIcon(button: ActionButton) {
    // A button without onClick stays tappable but does nothing.
    IconButton(onClick = { button.onClick?.invoke() }) {
        // Without its own description, the icon is read out with the remove-promo-code string.
        Icon(painterResource(button.icon), contentDescription = button.contentDescription ?: stringResource(R.string.promo_code_remove))
    }
}

@Composable
private fun CouponButton(model: PrimaryButtonModel, modifier: Modifier = Modifier) {
    // An invisible model composes nothing, so it takes no space in the row or column.
    if (!model.isVisible) return
    // The button is disabled while loading, so repeated taps don't reach onClick again.
    Button(onClick = model.onClick, enabled = model.isEnabled && !model.isLoading, modifier = modifier) {
        Text(text = model.title)
    }
}
