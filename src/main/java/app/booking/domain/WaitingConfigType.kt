package app.booking.domain

/**
 * The kind of waiting screen the backend asks for (DomainScreenCode), under the name the driver
 * not found screen reads it by.
 */
typealias WaitingConfigType = DomainScreenCode
