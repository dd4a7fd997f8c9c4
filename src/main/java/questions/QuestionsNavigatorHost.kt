package questions

import androidx.navigation.fragment.NavHostFragment
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import com.belronex.core.domain.model.DomainNavigationParams
import fi.taksitampere.mobile.R

/**
 * The questions flow's navigator, carried out on the current activity (the questions flow's own activity):
 * the start sets the questions graph (its one screen, the questions page) on the activity's nav host; closing
 * the flow finishes its activity.
 */
class QuestionsNavigatorHost(private val activityProvider: ActivityContextProvider) : QuestionsNavigator {

    /** The params of the start are not read: the questions page is the same for each. */
    override suspend fun start(params: DomainNavigationParams?) {
        activityProvider.getCurrentActivity()?.run {
            runOnUiThread {
                (supportFragmentManager.findFragmentById(R.id.activity_questions_flow_nav_host) as? NavHostFragment)
                    ?.navController?.let { it.graph = it.navInflater.inflate(R.xml.nav_graph_questions) }
            }
        }
    }

    override fun onQuestionsDismissed() {
        activityProvider.getCurrentActivity()?.run { runOnUiThread { finish() } }
    }
}
