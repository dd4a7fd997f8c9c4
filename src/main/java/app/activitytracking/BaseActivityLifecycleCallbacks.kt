/*
 * Base that stubs the pause and save-state callbacks as final no-ops, so subclasses cannot
 * override them.
 */
package app.activitytracking

import android.app.Activity
import android.os.Bundle

abstract class BaseActivityLifecycleCallbacks : ActivityContextProvider {
    final override fun onActivityPaused(activity: Activity) {}

    final override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
}
