/*
 * Outcome of a permission request, where a denial carries whether a rationale should be shown.
 */
package permission

sealed class PermissionResult {
    object Granted : PermissionResult()
    data class Denied(val shouldShowRationale: Boolean) : PermissionResult()
}
