package payments

import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import fi.taksitampere.mobile.R

/**
 * The navigation of the add card screen (AddCardFlowActivity, opened by the booking screen's "Add card"): its start
 * sets the add card graph (the card form) on the screen's nav host; the form's close or success finishes the screen,
 * back to the booking screen.
 */
class AddCardFlowNavigator(private val activityProvider: ActivityContextProvider) {

    /** The flow's start: the card form is the graph's start destination (the params of the start are not read). */
    fun showAddCard() = onUiThread {
        getNavController()?.let { it.graph = it.navInflater.inflate(R.xml.nav_graph_add_card_flow) }
    }

    /** The screen's NavController; null when the current activity is not the add card screen. */
    fun getNavController(): NavController? = activityProvider.getCurrentActivity()
        ?.supportFragmentManager
        ?.findFragmentById(R.id.activity_add_card_flow_nav_host)
        ?.let { (it as? NavHostFragment)?.navController }

    /** The card form closes (dismissed, or the card saved): the add card screen finishes. */
    fun onAddCardDismissed() = onUiThread {
        activityProvider.getCurrentActivity()
            ?.takeIf { it.findViewById<android.view.View>(R.id.activity_add_card_flow_nav_host) != null }
            ?.finish()
    }

    private fun onUiThread(block: () -> Unit) {
        activityProvider.getCurrentActivity()?.runOnUiThread(block)
    }
}
