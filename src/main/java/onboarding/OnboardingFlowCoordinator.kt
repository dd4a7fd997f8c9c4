/*
 * Contract for driving onboarding: starting it, moving on, finishing it, and taking in events.
 */
package onboarding

import app.intent.SuspendingEventSink

interface OnboardingFlowCoordinator : SuspendingEventSink {
    fun navigateNext()
    fun finishOnboarding()
    suspend fun start()
}
