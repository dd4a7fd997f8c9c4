package app.booking.navigation

import app.tips2.TipsNavigatorImpl

/**
 * The tips flow's start as the flow view model's load action (a suspend call with the screen's navigation params
 * and a continuation; the side menu opens the tips screen with no params): sets the tips graph, without suspending.
 */
class StartPsFlowReference(private val navigator: TipsNavigatorImpl) : Function2<Any?, Any?, Any?> {
    override fun invoke(params: Any?, continuation: Any?): Any? {
        navigator.showTips()
        return Unit
    }
}
