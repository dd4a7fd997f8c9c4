/*
 * Bridges a Play Core task completion back into the coroutine suspended in fetchUpdateInfo. On
 * success it caches the cast result on the owner and resumes with it. On failure it clears the
 * cache, logs the exception message and resumes with null.
 */
package app.update

import app.util.tag
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo as a_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.AppLog

class UpdateInfoListener<TResult>(
    private val owner: AndroidApplicationUpdateDataSource,
    private val continuation: Continuation<a_2?>,
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            val result = task.result as a_2?
            owner.cachedUpdateInfo = result
            continuation.resume(result)
        } else {
            owner.cachedUpdateInfo = null
            AppLog.debug(owner.tag(), "Failed to get app update info. Exception: ${task.exception?.message}")
            continuation.resume(owner.cachedUpdateInfo)
        }
    }
}
