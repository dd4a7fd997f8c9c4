package app.payments.card

/** [HiltManagePaymentActivity] (the Hilt base of the payment methods screen) under the name its activity imports. */
typealias ManagePaymentMethodsBaseActivity<T> = HiltManagePaymentActivity<T>
