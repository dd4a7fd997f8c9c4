/*
 * Requests fine and coarse location through a single requester call, so both appear in the same
 * permission request and request returns once that call does.
 */
package app.permission

import android.Manifest
import permissions.PermissionRequester

/**
 * Requests fine and coarse location permissions.
 */
class LocationPermissionRequest(
    private val requester: PermissionRequester,
) : PermissionRequest {
    override suspend fun request() {
        val permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        requester.requestPermissions(
            666,
            permissions,
        )
    }
}
