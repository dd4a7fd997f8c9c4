package app.onboarding.paymentmethod

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.CellComposables
import message.MessageContent

/** One row of the onboarding payment list: icon, name, subtitle and chevron; a tap chooses it. */
@Composable
fun PaymentMethodItem(paymentMethodBaseModel: MessageContent, modifier: Modifier = Modifier) {
    CellComposables.ClickableCell(
        modifier = modifier,
        cellComposable = { CellComposables.CellItem(paymentMethodBaseModel) },
        onClickAction = paymentMethodBaseModel.onClick,
    )
}
