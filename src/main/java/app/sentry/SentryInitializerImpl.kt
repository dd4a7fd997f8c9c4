/*
 * Starts the Sentry Android SDK from one config read, builds options callbacks from its
 * environment and product version, then attaches a ListenerAdapter to the global scope.
 */
package app.sentry

import android.app.Application
import app.di.SentryConfigProvider
import app.sentry.SentryOptionsSetup
import app.scope.ListenerAdapter
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import io.sentry.Sentry

class SentryInitializerImpl(
    val application: Application,
    private val configProvider: SentryConfigProvider,
) : SentryInitializer {

    override fun initialize() {
        // The provider is invoked as a function, so each initialize call reads the config afresh.
        val config = configProvider()
        val callbacks = SentryOptionsSetup(
            this,
            environment = config.environment,
            productVersion = config.productVersion,
        )

        SentryAndroid.init(
            application,
            AndroidLogger(),
            callbacks,
        )
        // This runs after SentryAndroid.init so that the scope change reaches the initialized SDK.
        Sentry.configureScope(ListenerAdapter(config))
    }
}
