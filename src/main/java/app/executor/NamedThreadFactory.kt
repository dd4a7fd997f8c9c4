/*
 * Creates threads named datadog-<name>-thread-<n>, numbered from 1 for each factory instance; for
 * example, the first upload thread is datadog-upload-thread-1.
 */
package app.executor

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(private val threadName: String) : ThreadFactory {
    private val threadCounter = AtomicInteger(1)

    override fun newThread(runnable: Runnable): Thread {
        val threadNumber = threadCounter.getAndIncrement()
        val thread = Thread(runnable, "datadog-$threadName-thread-$threadNumber")
        // Both values are set explicitly because a new Thread otherwise inherits the creating
        // thread's priority and daemon status.
        thread.priority = Thread.NORM_PRIORITY
        thread.isDaemon = false
        return thread
    }
}
