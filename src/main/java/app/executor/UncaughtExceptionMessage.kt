/*
 * Supplies the fixed log text that TaskExecutionLogger attaches when reporting a task's error.
 */
package app.executor

internal object UncaughtExceptionMessage : Function0<String> {

    override fun invoke(): String {
        return "Uncaught exception during the task execution"
    }
}
