/*
 * Casts the questions navigator host to QuestionsNavigator and calls onQuestionsDismissed each
 * time it is invoked.
 */
package app.bindings

import questions.QuestionsNavigator
import questions.QuestionsNavigatorHost

internal class QuestionsDismissedAction(
    private val receiver: QuestionsNavigatorHost,
) : Function0<Unit> {
    override fun invoke() {
        (receiver as QuestionsNavigator).onQuestionsDismissed()
    }
}
