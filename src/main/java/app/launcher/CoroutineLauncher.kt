package app.launcher

/**
 * CoroutineLauncher under the name this package's callers import: the one declared in coroutines.
 */
typealias CoroutineLauncher = coroutines.CoroutineLauncher
