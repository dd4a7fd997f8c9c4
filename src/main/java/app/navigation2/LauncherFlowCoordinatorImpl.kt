package app.navigation2

import app.activitytracking.ActivityContextProvider
import app.booking.ContentAction
import app.dialogs.DeprecationNoticeErrorEvent
import app.dialogs.showDialog
import app.core.ActivityRoutes
import app.onboarding2.IsOnboardingCompleteUseCase
import app.result.Result
import app.result.UiState
import app.update.ApplicationUpdateDataSource
import auth.AuthRepository
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import com.belronex.core.domain.model.DomainNavigationParams
import extensions.logTag
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import listener.StringListener
import logging.AppLog
import navigation.FlowNavigator
import navigation.flow.NavigationLauncher
import usecases.CancellationFlow

/**
 * The launcher's flow: checks that this app version is still supported, then opens sign-in when
 * there is no stored session, or the booking flow when there is one, and closes the launcher.
 */
class LauncherFlowCoordinatorImpl(
    private val activityProvider: ActivityContextProvider,
    private val updateDataSource: ApplicationUpdateDataSource,
    private val authRepository: AuthRepository,
    private val navigationLauncher: NavigationLauncher,
    private val flowNavigator: FlowNavigator,
    val cancellationFlow: CancellationFlow,
    val storeNavigator: StoreNavigator,
    private val onboarding: IsOnboardingCompleteUseCase,
) : StringListener {

    override fun start(params: DomainNavigationParams?, continuation: Continuation<Unit>): Any? =
        suspend { route(params) }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun route(params: ContentAction?) {
        val launcher = activityProvider.currentActivity
        val update = updateDataSource.checkForUpdate()
        val storeUrl = (update as? Result.ResultSuccess<ApplicationUpdateInfo>)?.data
            ?.takeIf { it.isDeprecated || it.isUpdateRequired }?.storeUrl
        val signedIn = authRepository.loadTokens(null) is Result.ResultSuccess
        // A signed-in passenger whose profile lacks what booking needs (a new one: no name) is onboarded first.
        val onboarded = !signedIn || onboarding.isOnboardingComplete() !is UiState.UiError
        withContext(Dispatchers.Main) {
            when {
                // Sign-in shows the notice and sends the user to the store.
                storeUrl != null -> navigationLauncher.openFlow(true, ContentAction.DeprecationNotice(storeUrl))
                !signedIn -> navigationLauncher.openFlow(true, params)
                !onboarded -> flowNavigator.launchFlow(ActivityRoutes.onboardingRoute, params)
                else -> flowNavigator.openFlow(true, params)
            }
            // The flow opens in a new task, so the screen that started it closes.
            launcher?.finish()
        }
    }

    override fun goToDeprecationNotice(storeUrl: String) {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread {
            activity.showDialog(
                DeprecationNoticeErrorEvent(
                    positiveAction = DeprecationNoticeAction(activity, this, storeUrl),
                    onShownCallback = LaunchUpdateCheckAction(this),
                )
            )
        }
    }

    override suspend fun onEvent(event: ContentAction) = route(event)

    override fun onMessage(message: String) {
        AppLog.info(logTag, message)
    }
}
