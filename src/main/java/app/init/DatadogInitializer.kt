package app.init

import android.app.Application
import app.activitytracking.ActivityContextProvider
import app.activitytracking.ActivityContextProviderImpl
import app.result.UiState
import fi.taksitampere.mobile.R
import g7.q_2
import g7.r_2
import gu.b0_2
import app.error.AppError
import y7.m_2

internal class DatadogInitializer(
    activityContextProvider: ActivityContextProviderImpl,
) : FeatureInitializer {

    private val contextProvider: ActivityContextProvider = activityContextProvider

    override suspend fun initialize(): UiState {
        // An empty client token skips all SDK setup and yields a UiError that names the missing
        // token.
        return contextProvider.getCurrentContext().getString(R.string.datadog_client_token)
            .takeIf { it.isNotEmpty() }?.let {
                val application: Application = contextProvider.getApplication()
                val configuration = d7.b_2(d7.b_2.h, it, "release", "prod", "passenger-app-android", true, b0_2.c)
                val registry: r_2 = w6.b_2.a
                // Registers the default SDK core instance unless one is already registered
                synchronized(registry) {
                    // An existing default core is left as is and only a warning is logged; the new
                    // configuration is then not applied.
                    if (registry.b["_dd.sdk_core.default"] != null) {
                        x6.a_2.b_2.b(m_2.a, x6.a_2.c_2.WARN, x6.a_2.d_2.USER, w6.c_2.c, null, false, 56)
                    } else {
                        val instanceId = w6.b_2.b.a("null/" + configuration.a_5.h.c)
                        // With no instance id no core is built, so the result falls through to the
                        // check below and becomes UiError(null).
                        if (instanceId == null) {
                            x6.a_2.b_2.b(m_2.a, x6.a_2.c_2.ERROR, x6.a_2.d_2.USER, w6.d_2.c, null, false, 56)
                        } else {
                            val sdkCore = c7.d_2(application, instanceId, "_dd.sdk_core.default")
                            sdkCore.k(configuration)
                            sdkCore.j().i.k()
                            val instances = registry.b
                            // Checked again before the insert; if the key is present the new core
                            // is dropped with a warning rather than replacing it.
                            if (instances.containsKey("_dd.sdk_core.default")) {
                                x6.a_2.b_2.b(
                                    registry.a,
                                    x6.a_2.c_2.WARN,
                                    x6.a_2.d_2.USER,
                                    q_2("_dd.sdk_core.default"),
                                    null,
                                    false,
                                    56
                                )
                            } else {
                                instances["_dd.sdk_core.default"] = sdkCore
                            }
                        }
                    }
                }
                // Success is judged by this final check, not by which branch ran above, so a
                // warning path can still report UiIdle.
                if (w6.b_2.b()) UiState.UiIdle else UiState.UiError(null)
            } ?: UiState.UiError(AppError("Datadog is not initialized, client token was missing."))
    }
}
