package app.nordalia

/**
 * How a passenger message is shown: as information, a warning or an error.
 */
enum class DomainPassengerMessageType {
    INFO,
    WARNING,
    ERROR,
}
