package app.permission

/**
 * App-owned permission request contract.
 */
interface PermissionRequest {
    /**
     * Requests the permission set represented by this implementation.
     */
    suspend fun request()
}
