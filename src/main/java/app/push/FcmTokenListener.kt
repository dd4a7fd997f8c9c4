/*
 * Bridges a Play services token task to a suspended coroutine by resuming the given continuation
 * with either the token or an error result.
 */
package app.push

import app.error.AppError
import app.result.Result
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FcmTokenListener(private val continuation: Continuation<Result<String>>) :
    OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            continuation.resume(
                Result.ResultError(AppError("Failed to get token")),
            )
            // Returning here keeps the continuation from being resumed twice, which a coroutine
            // continuation rejects.
            return
        }

        // Even after a successful task, a null result becomes an error rather than a success.
        val token = task.result
        if (token != null)
            continuation.resume(Result.ResultSuccess(token))
        else
            continuation.resume(Result.ResultError(
                AppError("Token is invalid"),
            ))
    }
}
