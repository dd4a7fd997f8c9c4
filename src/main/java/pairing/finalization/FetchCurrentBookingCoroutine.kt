/*
 * Loads the current booking and acts on its status. For a booking not yet placed, it builds the
 * driver card for screenState and posts the taxi, licence and plate details as a navigation event.
 * For a placed booking or no booking, it posts a one-shot error dialog instead. Every update goes
 * through postValue, so this can run off the main thread, as it does when relaunched on the IO
 * dispatcher.
 */
package pairing.finalization

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.driverinfo.DriverVehicleInfo
import app.ui2.getAppString
import app.ui2.getFormattedString
import app.ui2.makeBoldSpan
import bookingstatus.BookingStatus2
import com.belronex.passengerapp.presentation.base.PropertyState
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.VehicleNameFormatter

/** Fetches the current booking and populates driver info or shows a recovery dialog. */
internal suspend fun fetchCurrentBooking(viewModel: PairingFinalizationViewModelImpl) {
    when (val bookingStatus = viewModel.currentBookingSource.fetchCurrentBooking()) {
        is BookingStatus2.NotPlacedBooking -> {
            val booking = bookingStatus.domainBooking
            val vehicle = booking.vehicle
            val driverDetails = booking.driver
            val driverImage = driverDetails?.profilePic
            val driverFeature = viewModel.getAppString(R.string.pair_pay_offer_driver_card_paired_input)
            val vehicleInfo = vehicle?.let {
                VehicleNameFormatter.format(it, viewModel.getApplication<Application>())
            }
            // The driver's name, at the start of the text, is shown in bold.
            val driverInfo = driverDetails?.name?.let {
                if (vehicleInfo != null) {
                    // makeBoldSpan bolds the first it.length characters, so for a driver named Ann
                    // only the first three characters of the formatted line become bold.
                    makeBoldSpan(it.length, viewModel.getFormattedString(R.string.pairing_full_driver_info_format, it, vehicleInfo))
                } else {
                    makeBoldSpan(it.length, it)
                }
            } ?: vehicleInfo
            // line2 is the name alone, the name plus the vehicle, the vehicle alone, or null when
            // both the driver name and the vehicle are missing.
            viewModel.screenState.postValue(PairingDriverDetailsViewModel(driverImage, driverFeature, driverInfo))
            // Each flag is true only for a non-empty value, so a null or empty plate hides the
            // registration field.
            viewModel.navigationEvents.postValue(
                DriverVehicleInfo(
                    taxiNumber = PropertyState(vehicle?.reference, !vehicle?.reference.isNullOrEmpty()),
                    licenseNumber = PropertyState(driverDetails?.licence, !driverDetails?.licence.isNullOrEmpty()),
                    vehicleRegNumber = PropertyState(vehicle?.plate, !vehicle?.plate.isNullOrEmpty()),
                )
            )
        }

        is BookingStatus2.PlacedBooking, is BookingStatus2.NoBooking -> {
            // On dismiss the state is reset first; then a new IO coroutine calls
            // refreshCurrentBooking, which invokes the view model's review callback.
            viewModel.messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent(onDismiss = {
                viewModel.resetState()
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    refreshCurrentBooking(viewModel)
                }
            })))
        }
    }
}
