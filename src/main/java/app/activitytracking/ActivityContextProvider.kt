/*
 * Lifecycle callbacks that also expose the current AppCompat activity, a non-null context and the
 * application.
 */
package app.activitytracking

import android.app.Application
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

interface ActivityContextProvider : Application.ActivityLifecycleCallbacks {
    val currentContext: ContextWrapper

    val currentActivity: AppCompatActivity?

    val application: Application
}
