package app.payments.card

/** The add card screen's base under the name AddCardFlowActivity extends: the Hilt activity base HiltAddCardActivity. */
typealias PaymentCardBaseActivity<T> = HiltAddCardActivity<T>
