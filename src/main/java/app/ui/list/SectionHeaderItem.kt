package app.ui.list

import app.payment.methods2.PaymentMethodListItem

/**
 * A section header of a list: the heading and, when set, a second label beside it (such as
 * "Default" over the personal methods).
 */
data class SectionHeaderItem(
    val header: String,
    val supografia: String?,
) : PaymentMethodListItem
