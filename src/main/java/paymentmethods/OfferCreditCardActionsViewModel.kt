package paymentmethods

/** The offer flow's card actions view model ([app.payment.methods2.PaymentMethodDialog]) under the name the payment method list imports. */
typealias OfferCreditCardActionsViewModel = app.payment.methods2.PaymentMethodDialog
