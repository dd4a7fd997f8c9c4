/*
 * Wraps the booking coordinator's addToCalendar as a function of a DomainEvent, returning the
 * coordinator's EmptyResult as it comes back.
 */
package app.bindings

import app.navigation2.PlaceBookingCoordinatorImpl
import app.event.DomainEvent
import com.belronex.core.result.EmptyResult

class AddToCalendarEmAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function1<DomainEvent, EmptyResult> {
    override fun invoke(event: DomainEvent): EmptyResult {
        return receiver.addToCalendar(event)
    }
}
