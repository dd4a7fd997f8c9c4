/*
 * Runs storage work on a single thread fed by BackPressuredBlockingQueue. After each task it
 * reports any failure through TaskExecutionLogger.
 */
package app.executor

import backpressure.BackPressureStrategy
import executor.TaskExecutor
import logging.Logger
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class LoggingThreadPoolExecutor(private val logger: Logger, backPressureStrategy: BackPressureStrategy) :
    ThreadPoolExecutor(
        1,
        1,
        KEEP_ALIVE_MILLIS,
        TimeUnit.MILLISECONDS,
        BackPressuredBlockingQueue(logger, backPressureStrategy),
        NamedThreadFactory("storage")
    ), TaskExecutor {

    override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)
        TaskExecutionLogger.logExecutionError(runnable, throwable, logger)
    }

    companion object {
        /**
         * Five seconds, or 5000 milliseconds, which matches the TimeUnit.MILLISECONDS unit passed
         * to the constructor.
         */
        val KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(5)
    }
}
