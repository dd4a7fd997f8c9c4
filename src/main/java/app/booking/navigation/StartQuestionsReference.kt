/*
 * Adapts QuestionsNavigator.start into a suspending function that takes DomainNavigationParams and
 * passes them through unchanged.
 */
package app.booking.navigation

import com.belronex.core.domain.model.DomainNavigationParams
import questions.QuestionsNavigator

class StartQuestionsReference(
    private val receiver: QuestionsNavigator,
) : suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(params: DomainNavigationParams) {
        receiver.start(params)
    }
}
