/*
 * Click handler that requests focus first, then runs the item's onClear callback if set.
 */
package app.ui.components

import androidx.compose.ui.focus.FocusRequester
import app.model.SearchItemCellModel

class ClickAction(
    val interactionSource: FocusRequester,
    val item: SearchItemCellModel
) : () -> Unit {

    override fun invoke() {
        interactionSource.requestFocus()
        item.onClear?.invoke()
    }
}
