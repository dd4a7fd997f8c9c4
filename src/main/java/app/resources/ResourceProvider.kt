package app.resources

/**
 * ResourceProvider under the name this package's callers import: the one declared in resources.
 */
typealias ResourceProvider = resources.ResourceProvider
