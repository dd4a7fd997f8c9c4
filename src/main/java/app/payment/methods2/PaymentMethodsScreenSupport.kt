package app.payment.methods2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.components.CustomBottomSheetAction
import app.ui.components.ShowModel
import app.ui.theme.AppDimens

/** A row of the payment method list as the edit-mode screen names it. */
typealias PaymentMethod2 = PaymentMethodListItem

/** The content type of the list's row [index]: its kind (header, method, action). */
class ItemIndexAction(private val items: List<PaymentMethodListItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]::class
}

/** The delete sheet's primary button: runs its action. */
fun PaymentMethodSelectAction(action: CustomBottomSheetAction): () -> Unit = PrimaryActionInvoker(action)

/** The delete sheet's other button: runs its action. */
fun PaymentMethodDeleteAction(action: CustomBottomSheetAction): () -> Unit = SecondaryActionInvoker(action)

/**
 * Row [index] of the edit-mode list: its delete toggle fills the confirmation sheet (the method's name, Confirm
 * deletes through the cell's onDelete, Cancel only hides the sheet), then shows it.
 */
@Composable
fun PaymentMethodItemsContent(
    paymentMethods: List<PaymentMethodListItem>,
    isEnabled: Boolean,
    index: Int,
    primaryActionText: String,
    secondaryActionText: String,
    isModalSheetVisible: MutableState<Boolean>,
    primaryActionData: MutableState<List<CustomBottomSheetAction>>,
    paymentMethodNamePlaceholder: MutableState<String>,
) {
    val item = paymentMethods[index]
    ShowModel(
        modifier = Modifier.padding(horizontal = AppDimens.SpaceMidLarge),
        model = item,
        selectable = isEnabled,
        actualIndex = index,
    ) {
        val cell = (item as? PaymentMethodItemModel)?.cellModel
        primaryActionData.value = listOf(
            CustomBottomSheetAction(primaryActionText, true) {
                isModalSheetVisible.value = false
                cell?.onDelete?.invoke()
            },
            CustomBottomSheetAction(secondaryActionText, false) { isModalSheetVisible.value = false },
        )
        paymentMethodNamePlaceholder.value = cell?.title.orEmpty()
        isModalSheetVisible.value = true
    }
}
