package booking

import app.booking.DomainEta
import app.booking.domain.ActiveSession
import app.booking.domain.BookingTrip2
import app.booking.domain.DomainBooking
import app.booking.domain.DomainCurrentActiveBooking
import com.belronex.core.domain.model.address.DomainAddress
import java.time.ZonedDateTime

/*
 * The booking's fields under the names the booking view model reads them by.
 */

/** The pickup address. */
var DomainBooking.pickupAddress: DomainAddress?
    get() = pickup
    set(value) {
        this.pickup = value
    }

/** The drop-off address. */
val DomainBooking.destinationAddress: DomainAddress? get() = destination

/** The stops between pickup and drop-off, in order. */
val DomainBooking.waypoints: List<DomainAddress>? get() = vias

/** The time booked ahead for the pickup; null for a ride now. */
val DomainBooking.pickupTime: ZonedDateTime? get() = pickupDate

/** The estimated time until the car reaches the pickup. */
val DomainBooking.eta: DomainEta? get() = arrivalEta

/** The job the assigned driver is still finishing near the pickup. */
val DomainBooking.nearbyJob: DomainCurrentActiveBooking? get() = currentActiveBooking

/** The journey-sharing trip of the ride. */
val DomainBooking.journeySharing: ActiveSession? get() = googleFleetEngine

/**
 * Whether the pickup label was set by the passenger; a new pickup found from the map is not, until
 * the passenger confirms it.
 */
var DomainBooking.isPickupConfirmed: Boolean
    get() = originLabelWasAddedByUser
    set(value) {
        this.originLabelWasAddedByUser = value
    }

val DomainEta.minutes: Int get() = etaMinutes

val DomainCurrentActiveBooking.address: DomainAddress get() = location

val ActiveSession.tripId: String? get() = tripName

/** The icon the map shows for the driver's car. */
val BookingTrip2.iconUrl: String? get() = markerIconUrl
