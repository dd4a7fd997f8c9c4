/*
 * Adds one horizontally padded ShowModel row per item to a lazy list. Clicking a row fills shared
 * bottom sheet state: a list of two actions, a flag set to true, and a summary taken from the
 * row's amount. The first action only sets that flag back to false, while the second runs the
 * row's own click callback. The state holders come from the caller, so the sheet that reads them
 * lives outside this function.
 */
package app.payment.methods2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.components.CustomBottomSheetAction
import app.ui.components.ShowModel
import app.ui.theme.AppDimens

fun LazyListScope.PaymentMethodItemsContent(
    items: List<PaymentMethodListItem>,
    selectable: Boolean,
    selectedIndex: Int,
    firstLabel: String,
    secondLabel: String,
    loadingState: MutableState<Boolean>,
    itemsState: MutableState<MutableList<CustomBottomSheetAction>>,
    summaryState: MutableState<String?>
) {
    itemsIndexed(items) { index, item ->
        ShowModel(
            modifier = Modifier
                .padding(horizontal = AppDimens.SpaceMidLarge)
                ,
            model = item,
            selectable = selectable,
            actualIndex = index,
        ) {
            itemsState.value = mutableListOf(
                CustomBottomSheetAction(
                    firstLabel,
                    false,
                ) {
                    loadingState.value = false
                },
                CustomBottomSheetAction(secondLabel, true) {
                    (item as PaymentMethodItemModel).cellModel.onClick?.invoke()
                },
            )
            loadingState.value = true

            // This is the amount's text with every comma removed, so an amount that prints as
            // "1,250.00" becomes "1250.00".
            summaryState.value =
                (item as PaymentMethodItemModel).cellModel.amount.toString().replace(",", "")

        }
    }
}
