/*
 * Handles tasks that a ThreadPoolExecutor refuses. Each refused task is logged as an error to the
 * maintainer and telemetry targets and is then handed to the back-pressure strategy's drop
 * callback.
 */
package app.executor

import com.datadog.android.core.configuration.BackPressureStrategy
import com.datadog.android.api.InternalLogger as Logger
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/**
 * A RejectionHandler which shall be used with a single thread scheduled executor to support BackPressure.
 */
internal class BackPressureRejectionHandler(
    private val logger: Logger,
    private val backPressureStrategy: BackPressureStrategy
) : RejectedExecutionHandler {

    /**
     * This tag goes on every log entry from this handler, under the executor.context key.
     */
    private val executorContext = "upload"

    override fun rejectedExecution(runnable: Runnable?, executor: ThreadPoolExecutor?) {
        // A null runnable is ignored: nothing is logged and the strategy is not notified.
        runnable?.let {
            logger.log(
                Logger.Level.ERROR,
                listOf(Logger.Target.MAINTAINER, Logger.Target.TELEMETRY),
                DroppedScheduledItemMessage(it),
                null,
                false,
                mapOf("executor.context" to executorContext)
            )

            // This runs after the log call, so the drop is recorded even if the strategy's
            // callback throws.
            backPressureStrategy.onItemDropped(runnable)
        }
    }
}
