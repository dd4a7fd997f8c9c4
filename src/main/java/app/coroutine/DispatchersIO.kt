package app.coroutine

/**
 * DispatchersIO under the name this package's callers import: the one declared in dispatchers.
 */
typealias DispatchersIO = dispatchers.DispatchersIO
