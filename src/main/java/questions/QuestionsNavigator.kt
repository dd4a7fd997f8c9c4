package questions

import com.belronex.core.domain.model.DomainNavigationParams

/**
 * The steps of the questions flow (QuestionsFlowActivity, opened by the side menu's questions entry:
 * Navigator.openFaq / ActivityRoutes.questionsRoute).
 */
interface QuestionsNavigator {
    /** Starts the flow on its first screen, with the params the activity was opened with (none from the side menu). */
    suspend fun start(params: DomainNavigationParams?)

    /** The questions screen was closed from inside: the flow ends. */
    fun onQuestionsDismissed()
}
