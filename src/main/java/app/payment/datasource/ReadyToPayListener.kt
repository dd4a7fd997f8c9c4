/*
 * Connects a Google Pay readiness Task to a suspended coroutine, resuming it with the task's
 * result on success and with false on failure.
 */
package app.payment.datasource

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ReadyToPayListener(
    private val continuation: Continuation<Boolean>
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            continuation.resume(task.result)
        } else {
            continuation.resume(false)
        }
    }
}
