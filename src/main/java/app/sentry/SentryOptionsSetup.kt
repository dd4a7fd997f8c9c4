package app.sentry

import android.content.Context
import fi.taksitampere.mobile.R
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * Sets Sentry's options when it starts: the DSN from the string resource (each build flavour points at
 * its own project; an empty one leaves Sentry off), the environment and release it reports under, and no
 * personal data attached to events.
 */
class SentryOptionsSetup(
    private val initializer: SentryInitializerImpl,
    private val environment: String,
    private val productVersion: String,
) : Sentry.OptionsConfiguration<SentryAndroidOptions> {

    override fun configure(options: SentryAndroidOptions) {
        val context: Context = initializer.application
        options.dsn = context.getString(R.string.sentry_dsn)
        options.environment = environment
        options.release = productVersion
        options.isSendDefaultPii = false
    }
}
