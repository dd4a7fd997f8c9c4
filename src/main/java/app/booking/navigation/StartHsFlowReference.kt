package app.booking.navigation

import com.belronex.core.domain.model.DomainNavigationParams
import questions.QuestionsNavigator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The questions flow's start as the flow view model's load action (FlowViewModel calls it with the screen's
 * navigation params, null when it was opened without any, and a continuation): runs [QuestionsNavigator.start].
 */
class StartHsFlowReference(private val navigator: QuestionsNavigator) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(params: Any?, continuation: Any?): Any? =
        (suspend { navigator.start(params as DomainNavigationParams?) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
