// Stand-in for Google Pay (play-services-wallet), which is not served here: resolving a wallet task
// on an activity.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.Task

/**
 * Shows the wallet's sheet for a task and delivers its outcome to the activity's onActivityResult under the
 * request code. The device's sheet is confirmed at once: a task with payment data comes back as RESULT_OK with the
 * data in the intent (PaymentData.getFromIntent reads it); a failed task as RESULT_CANCELED.
 */
object AutoResolveHelper {

    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener(activity) { done ->
            val data = if (done.isSuccessful) done.result as? PaymentData else null
            if (data == null) Log.w("AutoResolveHelper", "Request $requestCode not resolved: ${done.exception?.message}")
            val resultCode = if (data != null) Activity.RESULT_OK else Activity.RESULT_CANCELED
            val intent = data?.let { Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA, it.toJson()) }
            Handler(Looper.getMainLooper()).post { deliver(activity, requestCode, resultCode, intent) }
        }
    }

    /** Activity.onActivityResult is protected: the result reaches the activity (and its fragments) through it. */
    private fun deliver(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (activity.isFinishing || activity.isDestroyed) return
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java)
            .apply { isAccessible = true }
            .invoke(activity, requestCode, resultCode, data)
    }
}
