package app.booking.navigation

import payments.PaymentMethodsNavigator

/**
 * The payment methods flow's start as the flow view model's load action (a suspend call with the screen's
 * navigation params and a continuation; the side menu opens the screen with no params): sets the manage payment
 * methods graph, without suspending.
 */
class StartVrFlowReference(private val navigator: PaymentMethodsNavigator) : Function2<Any?, Any?, Any?> {
    override fun invoke(params: Any?, continuation: Any?): Any? {
        navigator.showPaymentMethods()
        return Unit
    }
}
