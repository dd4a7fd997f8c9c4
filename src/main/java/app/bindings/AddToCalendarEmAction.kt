package app.bindings

import app.intent.BookingView
import app.navigation2.PlaceBookingCoordinatorImpl
import app.event.DomainEvent
import com.belronex.core.result.EmptyResult

/**
 * Adds an event to the calendar through the booking coordinator and returns its EmptyResult.
 */
internal class AddToCalendarEmAction(
    private val receiver: PlaceBookingCoordinatorImpl,
) : Function1<DomainEvent, EmptyResult> {
    override fun invoke(event: DomainEvent): EmptyResult {
        // The receiver must implement BookingView, otherwise the cast throws.
        return (receiver as BookingView).addToCalendar(event)
    }
}
