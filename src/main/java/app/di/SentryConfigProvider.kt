/*
 * Wraps a fixed SentryConfig as a no-argument function that returns the same instance on every
 * call.
 */
package app.di

import com.belronex.core.data.model.sentry.SentryConfig

class SentryConfigProvider(
    @JvmField val config: SentryConfig
) : () -> SentryConfig {
    override fun invoke(): SentryConfig {
        return config
    }
}
