package journey

/**
 * A dependency module of the providers: the scope of the booking journey's screens (the booking
 * flow's view models that share the booking activity's store).
 */
class JourneyScope
