/*
 * Finds the real failure of a finished task and logs it as an error to the user and telemetry
 * targets. A throwable passed in by afterExecute takes precedence; otherwise a completed Future is
 * queried for its outcome, and a normal result logs nothing.
 */
package app.executor

import com.datadog.android.api.InternalLogger as Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

internal object TaskExecutionLogger {
    fun logExecutionError(runnable: Runnable?, throwable: Throwable?, logger: Logger) {
        // Only a Future that is already done is examined, so get below returns without waiting for
        // the task.
        val realError = throwable ?: (runnable as? Future<*>)?.let { future ->
            if (future.isDone) {
                try {
                    future.get()
                    null
                } catch (e: CancellationException) {
                    e
                } catch (@Suppress("useExceptionAsCause") e: ExecutionException) {
                    // The task's own exception is the cause; if the cause is null, nothing is
                    // logged.
                    e.cause
                } catch (e: InterruptedException) {
                    try {
                        // This restores the interrupt flag so later code on this thread still sees
                        // the interruption; no task error is logged in this case.
                        Thread.currentThread().interrupt()
                    } catch (e: SecurityException) {
                        logger.log(
                            Logger.Level.ERROR,
                            Logger.Target.MAINTAINER,
                            InterruptStateFailureMessage,
                            e
                        )
                    }
                    null
                }
            } else {
                null
            }
        }

        realError?.let {
            logger.log(
                Logger.Level.ERROR,
                listOf(Logger.Target.USER, Logger.Target.TELEMETRY),
                UncaughtExceptionMessage,
                it
            )
        }
    }
}
