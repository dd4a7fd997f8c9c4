/*
 * Declares the single entry point that starts Sentry error reporting.
 */
package app.sentry

interface SentryInitializer {
    fun initialize()
}
