package permissions

/**
 * permission.PermissionRequester under the name this package's callers import.
 */
typealias PermissionRequester = permission.PermissionRequester
