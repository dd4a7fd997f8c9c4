package app.onboarding.paymentmethod

import message.MessageContent

/** The content type of the payment list's row at an index (the add-card row, without an id, is its own type). */
class PaymentMethodListAccessor(private val paymentMethods: List<MessageContent>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = if (paymentMethods[index].id == null) "action" else "paymentMethod"
}
