/*
 * Wraps a suspending block and runs it on every invocation.
 */
package app.core

import app.result.Result

class ExecuteWithDelayAction(
    private val block: suspend () -> Result<Any>
) {
    suspend operator fun invoke(): Result<Any> = block.invoke()
}
