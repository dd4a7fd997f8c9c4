/*
 * Looks up whatever activity the provider reports as current, both to finish it and to install the
 * manage-coupons navigation graph on its nav host when an event arrives. If no activity is
 * current, both calls do nothing.
 */
package coupons

import androidx.navigation.Navigation
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import app.booking.ContentAction
import fi.taksitampere.mobile.R

/**
 * Implementation of <code>CouponsFlowHost</code> that uses provided <code>ActivityContextProvider</code>
 * and <code>Navigation</code> to load the manage coupons navigation graph on incoming events
 * and to finish the hosting activity.
 */
class CouponsFlowHostImpl(private val activityProvider: ActivityContextProvider) :
    CouponsFlowHost {

    override fun finishHost() {
        activityProvider.getCurrentActivity()?.finish()
    }

    override suspend fun onEvent(event: ContentAction) {
        activityProvider.getCurrentActivity()?.let { activity ->
            val navController =
                Navigation.findNavController(activity, R.id.activity_manage_coupons_flow_nav_host)
            // The graph is inflated on the calling coroutine's thread, and only the assignment is
            // posted to the UI thread.
            val navGraph = navController.navInflater.inflate(R.xml.nav_graph_manage_coupons)

            activityProvider.getCurrentActivity()?.runOnUiThread {
                // The activity is looked up again when the runnable runs, so the graph goes to
                // whichever activity is current then, or nowhere if none is.
                activityProvider.getCurrentActivity()?.let { currentActivity ->
                    Navigation.findNavController(
                        currentActivity,
                        R.id.activity_manage_coupons_flow_nav_host
                    ).graph = navGraph
                }
            }
        }
    }
}
