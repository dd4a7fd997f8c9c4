package onboarding

import app.activitytracking.ActivityContextProvider
import app.booking.ContentAction
import app.core.ActivityRoutes
import app.intent.ActivityFlowNavigator
import app.intent.FlowNavigator
import app.navigation.findNavigationController
import app.onboarding.OnboardingRepository
import app.onboarding.OnboardingRepositoryImpl
import app.onboardingstep.OnboardingStepResult
import app.runtime.tasks.TaskDispatcher
import fi.taksitampere.mobile.R
import v4.NavigationController

class OnboardingFlowCoordinatorImpl(
    activityContext: ActivityContextProvider,
    onboardingStatus: OnboardingRepositoryImpl,
    navigator: ActivityFlowNavigator,
    navigationFlow: TaskDispatcher,
) : OnboardingFlowCoordinator {

    private val activityProvider: ActivityContextProvider = activityContext
    private val onboardingStatus: OnboardingRepository = onboardingStatus
    private val navigator: FlowNavigator = navigator
    /**
     * The dispatcher is held as a suspending function and invoked directly when a step says to
     * proceed.
     */
    private val navigationFlow: suspend (ContentAction?) -> Unit = navigationFlow

    /**
     * Re-resolved on every access, so it follows the current activity and is null when there is
     * none.
     */
    private val navController: NavigationController?
        get() = activityProvider.currentActivity?.findNavigationController(R.id.activity_onboarding_nav_host)

    override suspend fun start() {
        onEvent(null)
    }

    override fun navigateNext() {
        val flow = ActivityRoutes.addCardRoute
        navigator.open(flow, null)
    }

    override fun finishOnboarding() {
        // Posts an empty block to the UI thread, so it has no visible effect.
        activityProvider.currentActivity?.runOnUiThread { }
    }

    override suspend fun onEvent(action: ContentAction?) {
        // Navigation is posted to the UI thread before the step result is fetched, so it happens
        // on every event whatever the outcome.
        activityProvider.currentActivity?.runOnUiThread {
            navController?.navigate(
                R.style.Theme_TaksiTampere_OnboardingSuccess
            )
        }

        // Finished, Failed and Blocked each navigate again and stop; only Proceed continues the
        // flow.
        when (onboardingStatus.fetchStepResult()) {
            is OnboardingStepResult.Finished -> {
                activityProvider.currentActivity?.runOnUiThread {
                    navController?.navigate(
                        R.style.Theme_TaksiTampere_OnboardingSuccess
                    )
                }
                // Returning here skips any further flow dispatch.
                return
            }

            is OnboardingStepResult.Failed -> {
                activityProvider.currentActivity?.runOnUiThread {
                    navController?.navigate(
                        R.style.Theme_TaksiTampere_OnboardingSuccess
                    )
                }
                return
            }

            is OnboardingStepResult.Blocked -> {
                activityProvider.currentActivity?.runOnUiThread {
                    navController?.navigate(
                        R.style.Theme_TaksiTampere_OnboardingSuccess
                    )
                }
                return
            }

            is OnboardingStepResult.Proceed -> {
                // Continues the flow with no action; nothing is navigated on this branch.
                navigationFlow(null)
            }
        }
    }
}
