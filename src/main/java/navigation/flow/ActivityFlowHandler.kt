/*
 * Lets the current activity act as a FlowHandler: events are ignored, closing finishes every
 * activity in the task's affinity, and navigating runs the supplied callback with no action.
 */
package navigation.flow

import android.app.Activity
import app.activitytracking.ActivityContextProvider
import app.booking.ContentAction

 class ActivityFlowHandler(
     private val activityProvider: ActivityContextProvider,
     val navigationAction: suspend (ContentAction?) -> Unit,
 ) : FlowHandler {

     override suspend fun onEvent(event: ContentAction) = Unit

     override fun closeFlow() {
         try {
             activityProvider.currentActivity?.finishAffinity()
         } catch (e: IllegalStateException) {
             // If finishing throws IllegalStateException, the activity is marked cancelled and the
             // finish is tried again.
             activityProvider.currentActivity?.setResult(Activity.RESULT_CANCELED)
             activityProvider.currentActivity?.finishAffinity()
         }
     }

    override suspend fun navigate() {
       navigationAction(null)
    }

}
