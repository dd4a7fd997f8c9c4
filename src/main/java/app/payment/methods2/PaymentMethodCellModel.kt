package app.payment.methods2

import app.ui.components.ActionButton

/**
 * What a payment method row shows and does: its texts, the method's icon, the actions menu (cards
 * only), and the callbacks for a tap and for deleting, each given the method's [id].
 */
data class PaymentMethodCellModel(
    val id: String,
    val title: String?,
    val rightText: String? = null,
    val note: String? = null,
    val icon: ActionButton? = null,
    val menuIcon: ActionButton? = null,
    val onItemSelected: (String) -> Unit = {},
    val onDeleteSelected: (String) -> Unit = {},
    val expiryDateText: String? = null,
    /** The edit-mode list's callbacks: a tap, a long press, whether a tap is taken, deleting the method. */
    val onClick: (() -> Unit)? = null,
    val onLongClick: (() -> Unit)? = null,
    val onTap: (() -> Unit)? = null,
    val onDelete: (() -> Unit)? = null,
) {
    /** The line beside the title in the edit-mode row. */
    val description: String? get() = rightText

    /** The text the delete sheet names the method by. */
    val amount: String? get() = title

    /** The line under the edit-mode row. */
    val subtitle: String? get() = note
}
