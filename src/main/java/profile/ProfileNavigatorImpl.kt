package profile

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import logging.AppLog
import fi.taksitampere.mobile.R
import util.logTag

/**
 * [NamesNavigator] over the profile activity's nav host (R.id.activity_profile_nav_host), found on the current
 * activity: [startProfile] sets the profile graph (res/xml/nav_graph_profile, the profile first); the name screen
 * opens through the profile's action R.id.nav_graph_profile_action_edit_names, the e-mail and language screens by
 * their destinations (a step the current screen can't take is logged and not taken); [goBackToUserProfile] pops
 * back to the profile, [dismissProfile] finishes the activity.
 */
class ProfileNavigatorImpl(private val activityProvider: ActivityContextProvider) : NamesNavigator {

    /**
     * Sets the profile graph on the current activity's nav host, unless it holds one already; posted to the main
     * thread, so the nav host (created with the activity's content) has its controller by then.
     */
    fun startProfile() {
        Handler(Looper.getMainLooper()).post {
            val navController = navController() ?: return@post
            if (navController.currentDestination == null) {
                navController.graph = navController.navInflater.inflate(R.xml.nav_graph_profile)
            }
        }
    }

    override fun goToRenvoNix() = open(R.id.nav_graph_profile_action_edit_names)

    override fun goToUserEmailEntry() = open(R.id.nav_graph_profile_email)

    override fun goToUserJallaLin() = open(R.id.nav_graph_profile_communication_language)

    override fun goBackToUserProfile() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            navController()?.popBackStack(R.id.nav_graph_profile_user_profile, false)
        }
    }

    override fun dismissProfile() {
        activityProvider.getCurrentActivity()?.finish()
    }

    private fun open(actionOrDestinationId: Int) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            val navController = navController() ?: return@runOnUiThread
            val canGo = navController.currentDestination?.getAction(actionOrDestinationId) != null ||
                navController.graph.findNode(actionOrDestinationId) != null
            if (canGo) {
                navController.navigate(actionOrDestinationId)
            } else {
                AppLog.info(tag = this@ProfileNavigatorImpl.logTag(), message = "The profile has no step $actionOrDestinationId")
            }
        }
    }

    private fun navController(): NavController? {
        val activity: Activity = activityProvider.getCurrentActivity() ?: return null
        return runCatching { Navigation.findNavController(activity, R.id.activity_profile_nav_host) }.getOrNull()
    }
}
