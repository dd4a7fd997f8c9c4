/*
 * Answers Granted at once when the application already holds the permission. Otherwise it reads
 * whether a rationale should be shown, starts the system request through the activity in front and
 * answers Denied with that flag, before the user replies.
 */
package permission

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.activitytracking.ActivityContextProvider

/**
 * Checks permissions against the application and asks for missing ones through the activity in
 * front; with no activity in front nothing is asked.
 */
class PermissionRequesterImpl(
    private val activityProvider: ActivityContextProvider,
) : PermissionRequester {

    override suspend fun request(permission: String): PermissionResult {
        if (ContextCompat.checkSelfPermission(activityProvider.application, permission) == PackageManager.PERMISSION_GRANTED) {
            return PermissionResult.Granted
        }
        val activity = activityProvider.currentActivity
        // With no activity in front the flag is false, and requestPermissions below returns
        // without asking.
        val showRationale = activity?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, permission) } ?: false
        requestPermissions(REQUEST_CODE, listOf(permission))
        return PermissionResult.Denied(showRationale)
    }

    override fun requestPermissions(requestCode: Int, permissions: List<String>) {
        val activity = activityProvider.currentActivity ?: return
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
    }

    private companion object {
        /**
         * The single fixed code under which request asks for a permission.
         */
        const val REQUEST_CODE = 3333
    }
}
