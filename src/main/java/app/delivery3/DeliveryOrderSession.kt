package app.delivery3

import app.booking.domain.DomainBooking
import app.booking.domain.DomainDeliveryInfo
import app.currentbooking.CurrentBookingSource
import app.error.AppError
import app.payment.methods.PaymentMethod2
import app.result.UiState
import bookingstatus.BookingStatus2
import fleets.DeliveryFleetFetcher
import result2.FetchResult
import result.Result as FleetsResult

/**
 * The delivery order's hold on the booking being made (the in-memory session): it fetches the
 * delivery offer for the two addresses, stores the recipient (name, order id) and the payment
 * method on the booking, and reads the booking back for the form.
 */
class DeliveryOrderSession(
    private val currentBooking: CurrentBookingSource,
    private val fleets: DeliveryFleetFetcher,
) {
    /** The first delivery offer for the booking's pickup and destination, put on the booking. */
    suspend fun fetch(): FetchResult = when (val fleetsResult = fleets.fetchFleets()) {
        is FleetsResult.Success -> {
            val offer = fleetsResult.data.offers.flatMap { it.options }.firstOrNull()
            if (offer == null) {
                FetchResult.Empty
            } else {
                booking()?.offer = offer
                FetchResult.Success(offer)
            }
        }
        is FleetsResult.Error -> FetchResult.Error(fleetsResult.error)
        FleetsResult.Done -> FetchResult.Empty
    }

    /** The booking the form is filled from (its addresses, time and payment), or null with none. */
    suspend fun getAddressPreferences(): DomainBooking? = booking()

    /** Puts the payment method the user chose (e.g. Google Pay) on the booking. */
    suspend fun addPaymentMethod(method: PaymentMethod2) {
        booking()?.paymentMethod = method
    }

    /**
     * Stores the recipient on the booking (sent in the booking's notes); with no recipient or no
     * booking being made, an error.
     */
    suspend fun fetchOrderId(info: DomainDeliveryInfo?): UiState {
        if (info == null) return UiState.UiError(AppError("The recipient's name is missing"))
        val booking = booking() ?: return UiState.UiError(AppError("No delivery order is being made"))
        booking.deliveryInfo = info
        return UiState.UiIdle
    }

    /**
     * Clears the recipient an earlier order left on the booking. The offer stays: a fetched offer reloads the
     * form as fresh, and the order is booked on it.
     */
    suspend fun clearOrder() {
        booking()?.deliveryInfo = null
    }

    private suspend fun booking(): DomainBooking? = when (val state = currentBooking.fetchCurrentBooking()) {
        is BookingStatus2.NotPlacedBooking -> state.domainBooking
        is BookingStatus2.PlacedBooking -> state.domainBooking
        else -> null
    }
}
