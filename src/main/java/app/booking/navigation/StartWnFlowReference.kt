package app.booking.navigation

import app.booking.ContentAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import onboarding.OnboardingFlowCoordinator

/**
 * The onboarding coordinator's start as the onboarding activity's flow view model load action (a
 * suspend call with the screen's navigation params and a continuation). The flow reads no params.
 */
class StartWnFlowReference(private val coordinator: OnboardingFlowCoordinator) : Function2<Any?, Any?, Any?> {

    private val start: suspend ContentAction?.() -> Unit = { coordinator.start() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(params: Any?, continuation: Any?): Any? =
        start.startCoroutineUninterceptedOrReturn(params as ContentAction?, continuation as Continuation<Unit>)
}
