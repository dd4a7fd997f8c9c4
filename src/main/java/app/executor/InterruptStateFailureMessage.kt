/*
 * Supplies fixed log text for when TaskExecutionLogger cannot restore a thread's interrupt flag.
 */
package app.executor

internal object InterruptStateFailureMessage : Function0<String> {

    override fun invoke(): String {
        return "Thread was unable to set its own interrupted state"
    }
}
