/*
 * Checks for and launches app updates through the Play Core update manager. Both public methods go
 * through fetchUpdateInfo, which returns cachedUpdateInfo when set and otherwise suspends until
 * UpdateInfoListener resumes it with the fetched info, or null on failure. A null result becomes
 * an error; otherwise isUpdateRequired decides the answer. requestUpdate also needs a current
 * activity and clears the cache after starting the flow, so the following call queries the manager
 * again.
 */
package app.update

import app.activitytracking.ActivityContextProvider
import app.error.AppError
import app.result.Result
import app.result.UiState
import app.util.tag
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateInfo as a_2
import com.google.android.play.core.appupdate.AppUpdateManager as b_2
import com.google.android.play.core.appupdate.AppUpdateOptions as c_2
import com.google.android.play.core.install.model.AppUpdateType
import kotlin.coroutines.suspendCoroutine
import logging.AppLog

class AndroidApplicationUpdateDataSource(
    private val activityProvider: ActivityContextProvider,
    private val appUpdater: b_2,
) : ApplicationUpdateDataSource {

    /**
     * Public so UpdateInfoListener can write it; null means the next fetch asks the update
     * manager.
     */
    var cachedUpdateInfo: a_2? = null

    override suspend fun checkForUpdate(): Result<ApplicationUpdateInfo> {
        // A failed fetch is reported as an error, not as "no update available".
        val updateInfo = fetchUpdateInfo() ?: return Result.ResultError(AppError("Unable to determine if update is available."))
        AppLog.debug(this.tag(), "Is update available: ${updateInfo.isUpdateRequired()}.")
        return Result.ResultSuccess(
            ApplicationUpdateInfo(
                updateInfo.isUpdateRequired(),
            ),
        )
    }

    override suspend fun requestUpdate(): UiState {
        val activity = activityProvider.currentActivity

        // Checked before fetching, so with no activity the update manager is not queried at all.
        if (activity == null) {
            val message = "Unable to update. Missing activity."
            AppLog.debug(this.tag(), message)
            return UiState.UiError(AppError(message))
        }

        val updateInfo = fetchUpdateInfo() ?: return UiState.UiError(AppError("Unable to update."))
        return if (updateInfo.isUpdateRequired()) {
            AppLog.debug(this.tag(), "Updating application.")
            // Uses the same IMMEDIATE options that isUpdateRequired checks against.
            appUpdater.startUpdateFlow(updateInfo, activity, c_2.defaultOptions(AppUpdateType.IMMEDIATE))
            cachedUpdateInfo = null
            UiState.UiIdle
        } else {
            AppLog.debug(this.tag(), "Unable to update.")
            UiState.UiError(AppError("Unable to update."))
        }
    }

    /**
     * The listener both stores the fetched value in cachedUpdateInfo and resumes this coroutine
     * with it.
     */
    private suspend fun fetchUpdateInfo(): a_2? {
        val cachedVersionInfo = cachedUpdateInfo
        return cachedVersionInfo ?: suspendCoroutine { continuation ->
            appUpdater.appUpdateInfo.addOnCompleteListener(UpdateInfoListener(this, continuation))
        }
    }

    // Availability 2 allows an update only when the update options resolve; availability 3 always does.
    private fun a_2.isUpdateRequired(): Boolean = (updateAvailability() == 2 && isUpdateTypeAllowed(c_2.defaultOptions(AppUpdateType.IMMEDIATE))) || updateAvailability() == 3
}
