package app.ride.tipselection

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads the tip-post flag before fetching, so the booking shown afterwards is judged against the
 * current setting.
 */
internal suspend fun DalleLorTripViewModel.loadDalleLorTrip(bookingId: String?) {
    tipPosted = configurationRepository.isDalleLorEnabled()
    // The tips offered are priced in the configuration's currency: known before the booking arrives.
    if (currencyCode.isEmpty()) currencyCode = configurationRepository.getCurrencyCode()
    if (bookingId == null) {
        // With no id the current booking is fetched in a separate IO coroutine, so load returns
        // before it arrives.
        viewModelScope.launch(Dispatchers.IO) {
            fetchCurrentBooking()
        }
    } else {
        fetchBookingFromHistory(bookingId)
    }
}
