/*
 * A selectable payment method row that wraps a cell model and an optional icon drawable. It can
 * serve both as a payment list item and as an OfferCell.
 */
package app.payment.methods2

import android.graphics.drawable.Drawable
import app.offer2.OfferCell
import message.MessageContent

data class PaymentMethodItemModel(
    val cellModel: PaymentMethodCellModel,
    override val isSelected: Boolean = false,
    val iconDrawable: Drawable? = null,
) : PaymentMethodListItem, OfferCell {
    /** [isSelected] under the edit-mode row's name. */
    val selected: Boolean get() = isSelected
}
