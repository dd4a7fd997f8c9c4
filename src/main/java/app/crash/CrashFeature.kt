/*
 * Installs a ThreadDumpUncaughtHandler as the process-wide default uncaught-exception handler when
 * the feature initializes, handing it the previous default, and puts that previous handler back on
 * stop. The value onStop restores is the one captured in onInitialize.
 */
package app.crash

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import com.datadog.android.api.feature.Feature
import com.datadog.android.api.feature.FeatureSdkCore

class CrashFeature(private val sdkCore: FeatureSdkCore) : Feature {

    override val name: String = featureName

    private val installed = AtomicBoolean(false)
    private var previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun onInitialize(context: Context) {
        // Overwrites the constructor-time capture, so a handler changed between construction and
        // initialization is the one restored.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()

        val uncaughtExceptionHandler = ThreadDumpUncaughtHandler(sdkCore, context)
        uncaughtExceptionHandler.previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler)

        installed.set(true)
    }

    override fun onStop() {
        // Restores the handler captured in onInitialize, so stopping undoes the install.
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)

        installed.set(false)
    }

    private companion object {
        const val featureName = "crash"
    }
}
