/*
 * Starts crash reporting through the Sentry initializer and reports UiIdle whenever that call
 * returns, without checking its outcome.
 */
package app.init

import app.result.UiState
import app.sentry.SentryInitializer
import app.sentry.SentryInitializerImpl

internal class CrashReportingInitializer(
    sentryInitializer: SentryInitializerImpl,
) : FeatureInitializer {

    private val crashReporter: SentryInitializer = sentryInitializer

    override suspend fun initialize(): UiState {
        crashReporter.initialize()
        return UiState.UiIdle
    }
}
