package app.tips2

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.booking.ContentAction
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import fi.taksitampere.mobile.R

class TipsNavigatorImpl(private val activityProvider: ActivityContextProvider) : TipsNavigator {

    /**
     * Nothing runs when no activity is current; the work is posted to the UI thread.
     */
    override suspend fun onEvent(contentAction: ContentAction) = showTips()

    /** Sets the tips graph on the current activity's nav host (the params of the start are not read). */
    fun showTips() {
        activityProvider.getCurrentActivity()?.run {
            runOnUiThread {
                // The flow starts on the tips graph's start destination (the default tip menu).
                getNavController()?.let { it.graph = it.navInflater.inflate(R.xml.nav_graph_tips) }
            }
        }
    }

    /**
     * Does nothing if there is no current activity.
     */
    override fun navigateBack() {
        activityProvider.getCurrentActivity()?.run {
            runOnUiThread {
                // As the back key: the custom tip menu goes back to the default tip menu.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun navigateUp() {
        activityProvider.getCurrentActivity()?.run {
            runOnUiThread {
                // Up from the graph's start destination leaves the flow: the tips screen closes.
                if (getNavController()?.navigateUp() != true) finish()
            }
        }
    }

    /**
     * Returns null when there is no activity, no fragment with that id, or the fragment is not a
     * NavHostFragment.
     */
    fun getNavController(): NavController? = activityProvider.getCurrentActivity()
            ?.supportFragmentManager
            ?.findFragmentById(R.id.activity_tips_nav_host)
            ?.run {
                (this as? NavHostFragment)?.navController
            }

    override fun navigateToTips() {
        activityProvider.getCurrentActivity()?.run {
            runOnUiThread {
                getNavController()?.navigate(R.id.nav_graph_tips_action_custom_tip)
            }
        }
    }
}
