package app.navigation2

import android.content.Intent
import android.net.Uri
import app.activitytracking.ActivityContextProvider

/**
 * Opens the app's store page, from the current activity or else as a new task.
 */
class StoreNavigator(
    private val activityProvider: ActivityContextProvider,
) {
    fun openStore(storeUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
        val activity = activityProvider.currentActivity
        if (activity != null) {
            activity.startActivity(intent)
        } else {
            activityProvider.application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
