package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dialog.PaymentPicker
import app.payment.methods.PaymentMethod2
import app.model.OptionCellModel
import app.ui.models.ActionButtonItem
import app.ui.theme.AppDimens
import app.ui.theme.LocalColorScheme

/** A circle of [size] in the surface colour with [content] centred in it. */
@Composable
fun CircleBox(size: Dp, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .size(size)
            .background(LocalColorScheme.current.imageBackground, CircleShape),
        contentAlignment = Alignment.Center,
        content = content,
    )
}

/** An [ActionButtonItem] as a row: its icon, then its text; nothing for null. Tapping runs its action. */
@Composable
fun ItemView(item: ActionButtonItem?, modifier: Modifier = Modifier) {
    val button = item?.button ?: return
    Row(
        modifier = modifier.let { m -> button.onClick?.let { m.clickable(onClick = it) } ?: m },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.SpaceSmall),
    ) {
        Image(
            painter = painterResource(button.icon),
            contentDescription = button.contentDescription,
            modifier = Modifier.size(button.iconSize ?: 24.dp),
        )
        button.text?.let { Text(text = it, color = LocalColorScheme.current.primaryText) }
    }
}

/** Picks the ride's payment method: the payment picker sheet, [onSelect] with the chosen method. */
@Composable
fun PaymentMethodSelector(selected: PaymentMethod2?, onSelect: (PaymentMethod2?) -> Unit) {
    PaymentPicker(
        selectedMethod = selected,
        refreshing = false,
        onPaymentSelected = onSelect,
        onDismiss = {},
    )
}

/**
 * The screen's options (cancel, call, share) as the option row of [ModelList]; [hasId] is kept for the
 * callers that name it (each option carries its own action).
 */
@Composable
fun ModelList(modifier: Modifier = Modifier, items: List<OptionCellModel>?, hasId: Boolean) {
    ModelList(modifier = modifier, models = items.orEmpty())
}
