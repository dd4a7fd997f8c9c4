package bookingmodel

/**
 * The booking's car as the map follows it: its driver's state, with the car's position and marker
 * icon (app.booking.domain.BookingTrip2).
 */
typealias DomainVehicle = app.booking.domain.BookingTrip2
