package permission

/**
 * Asks the system for runtime permissions on behalf of the current activity. [request] and
 * [requestSinglePermission] give the permission's state when asked (the system dialog, if shown,
 * answers later); [requestPermissions] only asks, under a request code the activity's result
 * callback can tell apart.
 */
interface PermissionRequester {
    suspend fun request(permission: String): PermissionResult

    suspend fun requestSinglePermission(permission: String): PermissionResult = request(permission)

    fun requestPermissions(requestCode: Int, permissions: List<String>)
}
