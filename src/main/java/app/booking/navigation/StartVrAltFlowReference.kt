package app.booking.navigation

import payments.AddCardFlowNavigator

/**
 * The add card flow's start as the flow view model's load action (a suspend call with the screen's navigation
 * params and a continuation; the booking screen opens the screen with no params): sets the add card graph,
 * without suspending.
 */
class StartVrAltFlowReference(private val navigator: AddCardFlowNavigator) : Function2<Any?, Any?, Any?> {
    override fun invoke(params: Any?, continuation: Any?): Any? {
        navigator.showAddCard()
        return Unit
    }
}
