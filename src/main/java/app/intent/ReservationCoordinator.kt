package app.intent

/** The delivery flow's coordinator ([ReservationView]) as the booking coordinator starts it. */
typealias ReservationCoordinator = ReservationView
