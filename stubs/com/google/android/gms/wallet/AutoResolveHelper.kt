// Stand-in for Google Pay (play-services-wallet), which is not served here: resolving a wallet task
// on an activity.
package com.google.android.gms.wallet

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.Task

/**
 * Shows the wallet's sheet for a task and delivers its outcome to the activity under a request
 * code. Without a Google Pay service no task succeeds and there is no sheet to show, so nothing is
 * delivered; the failure is logged.
 */
object AutoResolveHelper {

    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener(activity) { done ->
            if (!done.isSuccessful) {
                Log.w("AutoResolveHelper", "Request $requestCode not resolved: ${done.exception?.message}")
            }
        }
    }
}
