/*
 * Requests POST_NOTIFICATIONS through the requester as a single-permission list; it is a runtime
 * permission only from Android 13 on.
 */
package app.permission

import android.Manifest
import permissions.PermissionRequester

/**
 * Requests the notification permission.
 */
class NotificationPermissionRequest(
    private val requester: PermissionRequester,
) : PermissionRequest {
    override suspend fun request() {
        val permissions = listOf(Manifest.permission.POST_NOTIFICATIONS)
        requester.requestPermissions(
            2222,
            permissions,
        )
    }
}
