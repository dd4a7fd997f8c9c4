/*
 * Runs scheduled work on one thread named for upload. Refused tasks go to
 * BackPressureRejectionHandler, and any failure is reported through TaskExecutionLogger after each
 * run.
 */
package app.executor

import com.datadog.android.core.configuration.BackPressureStrategy
import com.datadog.android.api.InternalLogger as Logger
import java.util.concurrent.ScheduledThreadPoolExecutor

internal class LoggingScheduledThreadPoolExecutor(
    private val logger: Logger,
    backPressureStrategy: BackPressureStrategy
) : ScheduledThreadPoolExecutor(
    1,
    NamedThreadFactory("upload"),
    BackPressureRejectionHandler(logger, backPressureStrategy)
) {

    override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)
        // Scheduled tasks arrive wrapped as futures that keep their own exceptions, so throwable
        // is usually null and TaskExecutionLogger must unwrap the future.
        TaskExecutionLogger.logExecutionError(runnable, throwable, logger)
    }
}
