package app.init

import android.app.Application
import app.activitytracking.ActivityContextProvider
import app.activitytracking.ActivityContextProviderImpl
import app.result.UiState
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import fi.taksitampere.mobile.R
import app.error.AppError

internal class DatadogInitializer(
    activityContextProvider: ActivityContextProviderImpl,
) : FeatureInitializer {

    private val contextProvider: ActivityContextProvider = activityContextProvider

    override suspend fun initialize(): UiState {
        // An empty client token skips all SDK setup and yields a UiError that names the missing
        // token.
        return contextProvider.currentContext.getString(R.string.datadog_client_token)
            .takeIf { it.isNotEmpty() }?.let {
                val application: Application = contextProvider.application
                val configuration = Configuration.Builder(it, "release", "prod", "passenger-app-android")
                    .setCrashReportsEnabled(true).build()
                // Registers the default SDK core instance unless one is already registered (then only a
                // warning is logged and the new configuration is not applied).
                Datadog.initialize(application, configuration, TrackingConsent.GRANTED)
                // Success is judged by this final check, so an already registered core still reports UiIdle.
                if (Datadog.isInitialized()) UiState.UiIdle else UiState.UiError(null)
            } ?: UiState.UiError(AppError("Datadog is not initialized, client token was missing."))
    }
}
