package com.belronex.core.domain.model.booking

/**
 * The booking create request under the package the DI mappers import; it is
 * app.booking.domain.DomainBookingCreateRequest.
 */
typealias DomainBookingCreateRequest = app.booking.domain.DomainBookingCreateRequest
