package app.booking.domain

/**
 * Whether a fleet is the operator's own (STANDARD) or a partner's.
 */
enum class DomainFleetCategory {
    STANDARD,
    PARTNER,
}
