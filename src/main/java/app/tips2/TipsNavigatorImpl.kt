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
    override suspend fun onEvent(contentAction: ContentAction) {
        activityProvider.getCurrentActivity()?.run {
            runOnUiThread {

            }
        }
    }

    /**
     * Does nothing if there is no current activity.
     */
    override fun navigateBack() {
        activityProvider.getCurrentActivity()?.run {
            runOnUiThread {

            }
        }
    }

    override fun navigateUp() {
        activityProvider.getCurrentActivity()?.run {
            runOnUiThread {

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

            }
        }
    }
}
