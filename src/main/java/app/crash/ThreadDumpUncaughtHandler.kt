package app.crash

import android.content.Context
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.feature.Feature
import com.datadog.android.api.feature.FeatureSdkCore

/**
 * Reports an uncaught exception, with the stacks of all live threads, to the logs feature of the
 * SDK core (when it is registered), then hands the exception on to [previousHandler].
 */
internal class ThreadDumpUncaughtHandler(
    private val sdkCore: FeatureSdkCore,
    context: Context,
) : Thread.UncaughtExceptionHandler {

    private val packageName: String = context.packageName

    var previousHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // A failed dump is logged (ThreadDumpFailureMessage) and the crash is reported without threads.
        val allStacks = try {
            Thread.getAllStackTraces()
        } catch (e: SecurityException) {
            sdkCore.internalLogger.log(InternalLogger.Level.ERROR, InternalLogger.Target.MAINTAINER, ThreadDumpFailureMessage, e)
            emptyMap()
        }
        val threads = allStacks.map { (t, stack) ->
            mapOf(
                "name" to t.name,
                "state" to t.state.name,
                "crashed" to (t == thread),
                "stack" to stack.joinToString("\n") { "at $it" },
            )
        }
        sdkCore.getFeature(Feature.LOGS_FEATURE_NAME)?.sendEvent(
            mapOf(
                "type" to "jvm_crash",
                "threadName" to thread.name,
                "throwable" to throwable,
                "message" to (throwable.message ?: throwable.javaClass.name),
                "package" to packageName,
                "timestamp" to System.currentTimeMillis(),
                "threads" to threads,
            )
        )
        previousHandler?.uncaughtException(thread, throwable)
    }
}
