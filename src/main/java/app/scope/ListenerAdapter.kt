package app.scope

import com.belronex.core.data.model.sentry.SentryConfig
import io.sentry.IScope
import io.sentry.ScopeCallback

/**
 * Tags Sentry's scope with the crash-reporting config, so every event carries the environment and the
 * app version it came from.
 */
class ListenerAdapter(private val config: SentryConfig) : ScopeCallback {
    override fun run(scope: IScope) {
        scope.setTag("environment", config.environment)
        scope.setTag("product_version", config.productVersion)
    }
}
