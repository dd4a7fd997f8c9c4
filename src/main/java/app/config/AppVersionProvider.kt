package app.config

/**
 * app.version.impl.AppVersionProvider (the displayed app version) under the name this package's callers import.
 */
typealias AppVersionProvider = app.version.impl.AppVersionProvider
