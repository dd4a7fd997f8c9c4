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
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import v4.NavigationController

class OnboardingFlowCoordinatorImpl(
    activityContext: ActivityContextProvider,
    onboardingStatus: OnboardingRepositoryImpl,
    navigator: ActivityFlowNavigator,
    navigationFlow: suspend (ContentAction?) -> Unit,
) : OnboardingFlowCoordinator {

    val activityProvider: ActivityContextProvider = activityContext
    private val onboardingStatus: OnboardingRepository = onboardingStatus
    private val navigator: FlowNavigator = navigator
    /** The hand-on once no step is left: invoked directly when the profile says to proceed. */
    private val navigationFlow: suspend (ContentAction?) -> Unit = navigationFlow

    /**
     * Re-resolved on every access, so it follows the current activity and is null when there is
     * none.
     */
    val navController: NavigationController?
        get() = activityProvider.currentActivity?.findNavigationController(R.id.activity_onboarding_nav_host)

    override suspend fun start() {
        // The onboarding graph first (the activity's nav host has its view by now); then the step.
        withContext(Dispatchers.Main) {
            navController?.let { it.graph = it.navInflater.inflate(R.xml.nav_graph_onboarding) }
        }
        showNextStep()
    }

    override fun navigateNext() {
        val flow = ActivityRoutes.addCardRoute
        navigator.open(flow, null)
    }

    /** Adding a card opens the add-card flow. */
    fun goToAddCreditCard() = navigateNext()

    override fun finishOnboarding() {
        activityProvider.currentActivity?.runOnUiThread { activityProvider.currentActivity?.finish() }
    }

    /** A step's screen is done (the names saved, the terms accepted): the flow moves on. */
    suspend fun onStepCompleted() = showNextStep()

    /** Back from a step: the previous step, or out of onboarding from the first one. */
    fun goBack() {
        activityProvider.currentActivity?.runOnUiThread {
            val controller = navController
            if (controller?.previousBackStackEntry != null) controller.popBackStack() else finishOnboarding()
        }
    }

    override suspend fun onEvent(event: ContentAction) = showNextStep()

    private suspend fun showNextStep() {
        // The profile says which step is next; a missing or left step's screen opens (unless it shows already).
        when (val step = onboardingStatus.fetchStepResult()) {
            is OnboardingStepResult.Blocked -> showStep(step.destination)
            is OnboardingStepResult.Finished -> showStep(step.destination)
            // The profile couldn't be read: the name screen, whose save tells the error.
            is OnboardingStepResult.Failed -> showStep(R.id.nav_graph_onboarding_name)
            // Nothing left: the flow hands on (the launcher's flow opens booking and closes this screen).
            is OnboardingStepResult.Proceed, is OnboardingStepResult.Success -> navigationFlow(null)
        }
    }

    private suspend fun showStep(destination: Int) = withContext(Dispatchers.Main) {
        navController?.takeIf { it.currentDestination?.id != destination }?.navigate(destination)
    }
}
