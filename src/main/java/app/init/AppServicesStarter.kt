package app.init

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import app.activitytracking.ActivityContextProvider
import app.di.SentryConfigProvider
import app.di4.SingletonComponent
import app.result.Result
import app.result.UiState
import app.sentry.SentryInitializerImpl
import app.update.AndroidApplicationUpdateDataSource
import com.belronex.core.data.model.application.ApplicationUpdateInfo
import com.belronex.core.data.model.sentry.SentryConfig
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.AppLog

/**
 * Starts the services the app runs with, as the application starts: the Firebase instance push messages
 * take their token from, the ride-updates notification channel, this installation's push id, and crash
 * reporting (Sentry, with the DSN its resource gives) and Datadog's logs (with the client token its resource gives;
 * none here, so the SDK stays off and nothing is uploaded). Once the first screen opens (the backend's address
 * is set by then), it reads the remote settings and asks the store whether an update is out (Play's
 * in-app update; under Robolectric its FakeAppUpdateManager stands for the store). Analytics need no start:
 * the shared tracker hands each event to the Firebase Analytics tracker.
 */
class AppServicesStarter(private val singleton: SingletonComponent) : Application.ActivityLifecycleCallbacks {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The Play store's in-app update manager this start asks. */
    val updateManager: AppUpdateManager by lazy {
        if (Build.FINGERPRINT == "robolectric") FakeAppUpdateManager(singleton.application)
        else AppUpdateManagerFactory.create(singleton.application)
    }

    /** Crash reporting's outcome; null until started. */
    @Volatile var crashReporting: UiState? = null
        private set

    /** Datadog's outcome (UiError naming the missing client token when it has none); null until started. */
    @Volatile var datadog: UiState? = null
        private set

    /** The remote settings' country once read, and the store's update answer; null until they come. */
    @Volatile var remoteSettingsCountry: String? = null
        private set
    @Volatile var updateCheck: Result<ApplicationUpdateInfo>? = null
        private set

    private var firstScreenSeen = false

    fun start() {
        val application = singleton.application
        // A process starts its app once; a test's new application replaces the instance of the one before.
        FirebaseApp.getApps(application).firstOrNull { it.name == PUSH_FIREBASE_APP }?.delete()
        FirebaseOptions.fromResource(application)?.let { FirebaseApp.initializeApp(application, it, PUSH_FIREBASE_APP) }
        singleton.createPushNotificationHandler().createNotificationChannel()
        val preferences = singleton.fixedPreferenceStoreProvider.get()
        if (preferences.getString(PUSH_INSTALLATION_ID, null) !is Result.ResultSuccess) {
            preferences.putString(PUSH_INSTALLATION_ID, UUID.randomUUID().toString(), null)
        }
        crashReporting = runBlocking {
            CrashReportingInitializer(SentryInitializerImpl(application, SentryConfigProvider(SentryConfig(ENVIRONMENT, version(application))))).initialize()
        }
        datadog = runBlocking { DatadogInitializer(singleton.activityLifecycleTrackerProvider.get()).initialize() }
        AppLog.info(TAG, "Datadog: $datadog")
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (firstScreenSeen) return
        firstScreenSeen = true
        val contextProvider: ActivityContextProvider = singleton.activityLifecycleTrackerProvider.get()
        scope.launch {
            remoteSettingsCountry = runCatching { singleton.configRepositoryProvider.get().countryCode() }
                .onFailure { AppLog.warn(TAG, "Remote settings not read: ${it.message}") }.getOrNull()
        }
        scope.launch {
            updateCheck = AndroidApplicationUpdateDataSource(contextProvider, updateManager).checkForUpdate()
            AppLog.info(TAG, "Update check: $updateCheck")
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    private fun version(application: Application): String =
        runCatching { application.packageManager.getPackageInfo(application.packageName, 0).versionName }.getOrNull() ?: "unknown"

    companion object {
        /** The name of the Firebase instance that PushNotificationHandler reads the push token from. */
        const val PUSH_FIREBASE_APP = "FIREBASE_CLIENT_INSTANCE_NAME"
        /** The preference DeviceUpdaterImpl sends as this installation's id with the push token. */
        const val PUSH_INSTALLATION_ID = "PUSH_INSTALLATION_ID"
        private const val ENVIRONMENT = "production"
        private const val TAG = "AppServicesStarter"
    }
}
