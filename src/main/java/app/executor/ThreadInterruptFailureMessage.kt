/*
 * Supplies, as a Function0, fixed log text about failing to set a thread's interrupt flag.
 */
package app.executor

internal object ThreadInterruptFailureMessage : Function0<String> {

    override fun invoke(): String {
        return "Thread was unable to set its own interrupted state"
    }
}
