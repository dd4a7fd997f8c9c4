package usecases

import android.content.Intent
import android.provider.Settings
import app.activitytracking.ActivityContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the passenger to switch location on: opens the device's location settings from the screen
 * in front. Nothing happens while no screen is in front.
 */
class SubmitRequestAction(
    private val activityProvider: ActivityContextProvider,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val activity = activityProvider.currentActivity ?: return
        withContext(Dispatchers.Main) {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
