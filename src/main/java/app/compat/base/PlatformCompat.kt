package app.compat.base

/**
 * Base of the platform-specific helpers: a subclass describes what the running platform offers
 * (e.g. its SDK level); this base assumes nothing beyond the JVM.
 */
internal open class PlatformCompat
