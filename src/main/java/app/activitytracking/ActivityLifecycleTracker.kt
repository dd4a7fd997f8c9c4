/*
 * Follows activity lifecycle events to keep one current AppCompat activity for callers that need a
 * context, falling back to the application when none is tracked. Pre-create, create, start and
 * resume each overwrite the tracked activity. Destroy clears it only for the matching instance and
 * forwards the activity's simple class name to the optional screen tracker. Pause and save-state
 * are empty no-ops inherited from the base class.
 */
package app.activitytracking

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import logging.AppLog
import screentracking.ScreenTracker
import extensions.logTag

class ActivityLifecycleTracker(
    override val application: Application
) : ActivityContextProvider, BaseActivityLifecycleCallbacks() {

    /**
     * Optional; while it is null, destroy events are logged but not forwarded.
     */
    var screenTracker: ScreenTracker? = null

    override var currentActivity: AppCompatActivity? = null

    // Falls back to the application while no AppCompat activity is tracked
    override val currentContext: ContextWrapper
        get() = currentActivity ?: application

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppLog.debug(logTag(this), "${activity.javaClass.simpleName} Created")
        // The safe cast yields null for activities that do not extend AppCompatActivity. For
        // example, resuming a plain Activity drops the earlier tracked one, and currentContext
        // then returns the application.
        currentActivity = activity as? AppCompatActivity?
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppLog.debug(logTag(this), "${activity.javaClass.simpleName} Destroyed")
        screenTracker?.onScreenDestroyed(activity.javaClass.simpleName)
        if (currentActivity == activity) {
            AppLog.debug(logTag(this), "${activity.javaClass.simpleName} Activity Context Cleared")
            currentActivity = null
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppLog.debug(logTag(this), "${activity.javaClass.simpleName} Pre Created")
        currentActivity = activity as? AppCompatActivity?
    }

    override fun onActivityResumed(activity: Activity) {
        AppLog.debug(logTag(this), "${activity.javaClass.simpleName} Resumed")
        currentActivity = activity as? AppCompatActivity?
    }

    override fun onActivityStarted(activity: Activity) {
        AppLog.debug(logTag(this), "${activity.javaClass.simpleName} Started")
        currentActivity = activity as? AppCompatActivity?
    }

    override fun onActivityStopped(activity: Activity) {
        AppLog.debug(logTag(this), "${activity.javaClass.simpleName} Stopped")
    }
}
