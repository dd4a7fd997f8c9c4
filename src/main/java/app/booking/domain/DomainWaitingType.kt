package app.booking.domain

/**
 * How the waiting screen treats the wait for a driver.
 */
enum class DomainWaitingType {
    ASSIGNING_DRIVER_SHORT_WAIT,
    ASSIGNING_DRIVER_LONG_WAIT,
    WAITING_CONFIRMATION_LONG_WAIT,
    WAITING_ASSIGNMENT,
    WAITING_NODE_RESPONSE,
}
