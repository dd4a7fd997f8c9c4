/*
 * Exposes the history coordinator's addToCalendar as a one-argument function, passing the event
 * through and returning its EmptyResult unchanged.
 */
package app.bindings

import app.history.HistoryCoordinator
import app.history.HistoryCoordinatorImpl
import app.event.DomainEvent
import com.belronex.core.result.EmptyResult

internal class AddToCalendarAction(
    private val receiver: HistoryCoordinatorImpl,
) : Function1<DomainEvent, EmptyResult> {
    override fun invoke(event: DomainEvent): EmptyResult {
        return receiver.addToCalendar(event)
    }
}
