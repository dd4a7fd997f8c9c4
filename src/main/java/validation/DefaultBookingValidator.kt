package validation

import app.booking.domain.DomainBooking
import app.customfields.FetchBusinessCustomFieldsUseCase
import app.elrevio.domain.DomainField
import app.elrevio.domain.DomainSelectField
import app.elrevio.domain.DomainTextField
import app.error.AppError
import app.payment.businessAccountIdOf
import app.result.Result
import app.ui.UiState
import com.belronex.core.data.model.configuration.AirportPickupSettings

/**
 * Checks a booking in the order the booking flow asks for what is missing: the payment method,
 * then the custom fields a business account requires, then the flight of an airport pickup
 * (unless the airport settings let the passenger skip it). Custom fields that can't be fetched
 * count as none.
 */
class DefaultBookingValidator(
    private val customFields: FetchBusinessCustomFieldsUseCase,
    private val airportPickupSettings: AirportPickupSettings = AirportPickupSettings(),
) : validator.BookingValidator {

    override suspend fun validate(booking: DomainBooking): UiState {
        val paymentMethod = booking.paymentMethod ?: return UiState.Ready

        if (paymentMethod.businessAccountIdOf() != null) {
            val required = when (val result = customFields.getFields()) {
                is Result.ResultSuccess -> result.data.fields.filter { it.isRequired() }
                is Result.ResultError -> emptyList()
            }
            if (required.isNotEmpty()) {
                val entered = booking.fields ?: return UiState.Initial
                val missing = required.filter { field ->
                    entered.fields.firstOrNull { it.id == field.id }?.value.isNullOrBlank()
                }
                if (missing.isNotEmpty()) {
                    return UiState.CustomFieldsError(
                        AppError("Required custom fields are empty: ${missing.joinToString { it.id }}"),
                    )
                }
            }
        }

        val atAirport = booking.pickup?.types?.any { it.equals(AIRPORT, ignoreCase = true) } == true
        if (atAirport && booking.flightInfo == null && !airportPickupSettings.canSkip) {
            return UiState.Loading
        }
        return UiState.Done
    }

    private fun DomainField.isRequired(): Boolean =
        when (this) {
            is DomainTextField -> isRequired
            is DomainSelectField -> isRequired
            else -> false
        }

    private companion object {
        /** The location type of an airport pickup. */
        const val AIRPORT = "airport"
    }
}
