package app.payment.methods2

/**
 * A row of the payment method list: a method ([PaymentMethodItemModel]), an action such as adding
 * a card ([PaymentMethodActionModel]) or a section header (app.ui.list.SectionHeaderItem).
 */
interface PaymentMethodListItem
