package app.pickup

import app.currentbooking.CurrentBookingSource
import booking.model.DefaultFieldType
import booking.model.PlaceholderFieldType
import bookingrepository.BookingConfirmationService
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType

/**
 * Puts an address picked on the pickup sheet into the booking being made: the pickup field
 * ([PlaceholderFieldType]) sets its pickup, the destination field ([DefaultFieldType]) its
 * destination, any other field adds a stop. The booking is stored as the current one again.
 */
class BookingAddressRepository(
    private val currentBookingSource: CurrentBookingSource,
    private val bookingConfirmationService: BookingConfirmationService,
) {
    suspend fun saveAddress(fieldType: AddressFieldType, address: DomainAddress) {
        val booking = currentBookingSource.getCurrentBooking()
        when (fieldType) {
            PlaceholderFieldType -> booking.pickup = address
            DefaultFieldType -> booking.destination = address
            else -> booking.vias = booking.vias.orEmpty() + address
        }
        bookingConfirmationService.save(booking)
    }
}
