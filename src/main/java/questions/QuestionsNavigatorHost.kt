package questions

import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import com.belronex.core.domain.model.DomainNavigationParams
import extensions.logTag
import logging.AppLog

/**
 * The questions flow's navigator, carried out on the current activity (the questions flow's own activity).
 * The questions screens themselves (their graph, fragments and layouts) are not in the app yet: the start says so
 * in the log and shows nothing more; closing the flow finishes its activity.
 */
class QuestionsNavigatorHost(private val activityProvider: ActivityContextProvider) : QuestionsNavigator {

    override suspend fun start(params: DomainNavigationParams?) {
        AppLog.w(logTag(), "start: the questions screens aren't built (params $params)")
    }

    override fun onQuestionsDismissed() {
        activityProvider.getCurrentActivity()?.run { runOnUiThread { finish() } }
    }
}
