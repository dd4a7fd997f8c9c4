package app.coroutines

/**
 * coroutines.CoroutineUtils under the name this package's callers import.
 */
typealias CoroutineUtils = coroutines.CoroutineUtils
