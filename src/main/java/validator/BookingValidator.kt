package validator

import app.booking.domain.DomainBooking
import app.ui.UiState

/**
 * Says what a booking still lacks before it can be placed: Done when nothing, Ready when a payment
 * method, Initial when the business account's custom fields, CustomFieldsError when required ones
 * are empty, Loading when the flight of an airport pickup.
 */
interface BookingValidator {
    suspend fun validate(booking: DomainBooking): UiState
}
