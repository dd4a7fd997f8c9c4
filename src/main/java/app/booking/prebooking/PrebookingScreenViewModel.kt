/*
 * Supplies the edit-prebooking screen's view model. Every constructor parameter but tracker goes
 * positionally to BaseEditPrebookingViewModel, which holds the booking logic. This class adds the
 * start-up load, the vias flag check and the bodies of the base's hooks. Construction starts the
 * load on the IO dispatcher, so the fields appear once it finishes, not when the constructor
 * returns. Eight hooks each hand one event to trackAsync with the CancellationFlow tracker; the
 * add-stop and cancel hooks instead build a one-shot action around this view model and run it at
 * once.
 */
package app.booking.prebooking

import android.app.Application
import addresses.DefaultAddressRepository
import androidx.lifecycle.viewModelScope
import app.analytics.CancelRideConfirmSelected
import app.analytics.CancelRideDialogViewed
import app.analytics.CoverageDispatchErrorViewed
import app.analytics.Prebook7DaysDialogViewed
import app.analytics.PrebookCancelSelected
import app.analytics.PrebookUpdateFailed
import app.analytics.PrebookUpdateSucceeded
import app.analytics.PrebookUpdateViewedEvent
import app.tracking.CancellationFlow
import banners.DefaultBannerFormatter
import com.belronex.passengerapp.presentation.base.trackAsync
import currency.FareFormatter
import dateformat.FlightDateFormatter
import estimation.PriceEstimator
import fareformat.DefaultFareTextFormatter
import flightcheck.DefaultFlightInfoChecker
import flightinfo.DefaultFlightInfoRepository
import formatters.DefaultDateFormatter
import formatters.DefaultStringProvider
import googlepay.PaymentMethodUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offers.DefaultOfferSelector
import payments.DefaultPaymentRepository
import pricing.DefaultPricingRepository
import validation.DefaultBookingValidator
import vehicles.DefaultVehicleOfferRepository
import fare.FareFetcher as DefaultFareRepository

/**
 * The edit-prebooking screen of the booking flow (EditPrebookingConfirmationFragment). All booking
 * logic comes from [BaseEditPrebookingViewModel]; the hooks the base calls for tracking log one
 * analytics event each (as the history's edit screen does), the navigation goes through the
 * lambdas the base takes, all pointing at the booking coordinator.
 */
class PrebookingScreenViewModel(
    application: Application,
    dateTimeFormatter: DefaultDateFormatter,
    pricingRepository: DefaultPricingRepository,
    addressRepository: DefaultAddressRepository,
    vehicleOfferRepository: DefaultVehicleOfferRepository,
    fareRepository: DefaultFareRepository,
    paymentRepository: DefaultPaymentRepository,
    bookingValidator: DefaultBookingValidator,
    flightInfoRepository: DefaultFlightInfoRepository,
    offerSelector: DefaultOfferSelector,
    bannerFormatter: DefaultBannerFormatter,
    flightInfoChecker: DefaultFlightInfoChecker,
    fareFormatter: FareFormatter,
    fareTextFormatter: DefaultFareTextFormatter,
    flightDateFormatter: FlightDateFormatter,
    stringProvider: DefaultStringProvider,
    goToSetDate: () -> Unit,
    goToSetPickupAddress: () -> Unit,
    goToSetDestinationAddress: () -> Unit,
    goToSetViaAddress: (String) -> Unit,
    goToSetFlightInfo: () -> Unit,
    goToSetVehicle: (String) -> Unit,
    onCancelled: suspend () -> Unit,
    onPreBookingUpdateSucceeded: suspend () -> Unit,
    onBackFromEditPrebooking: suspend () -> Unit,
    priceEstimator: PriceEstimator,
    paymentMethodUpdater: PaymentMethodUpdater,
    bookingUpdater: app.booking4.BookingUpdater,
    currentBookingSource: app.currentbooking.CurrentBookingSource,
    private val tracker: CancellationFlow,
) : BaseEditPrebookingViewModel(
    application, dateTimeFormatter, pricingRepository, addressRepository, vehicleOfferRepository, fareRepository,
    paymentRepository, bookingValidator, flightInfoRepository, offerSelector, bannerFormatter, flightInfoChecker,
    fareFormatter, fareTextFormatter, flightDateFormatter, stringProvider,
    goToSetDate, goToSetPickupAddress, goToSetDestinationAddress, goToSetViaAddress, goToSetFlightInfo, goToSetVehicle,
    onCancelled, onPreBookingUpdateSucceeded, onBackFromEditPrebooking,
    priceEstimator, paymentMethodUpdater, bookingUpdater, currentBookingSource,
) {

    // Runs as the object is built. The coroutine outlives the constructor and is cancelled with
    // viewModelScope when the view model is cleared.
    init {
        // The placed prebooking in memory is what the screen edits: load it and show its fields.
        viewModelScope.launch(Dispatchers.IO) {
            // Comes first so that booking holds the loaded prebooking before anything is built
            // from it.
            fetchPreBooking()
            // If the load left booking null, nothing below runs: neither the summary nor the fare
            // is built.
            booking?.let {
                buildSummaryItems(it)
                // Summary and fare both use the same snapshot it, so a later change to booking
                // cannot give them different bookings.
                updateFareInfo(it)
            }
        }
    }

    /** The add-stop action shows only when the vias feature is on. */
    fun observeViasFeatureStatus() {
        // The configuration read runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val enabled = configurationRepository.isViasFeatureEnabled()
            // Rebuilding only on a change means repeated calls with the same answer cost nothing;
            // UpdateFlagAction applies the same rule.
            if (enabled != canAddStop) {
                canAddStop = enabled
                // Without a loaded booking, only the flag is stored and no summary is built yet.
                booking?.let { buildSummaryItems(it) }
            }
        }
    }

    // Each of these eight hooks does nothing but pass its event to trackAsync.
    override fun onEditPrebooking() = trackAsync(tracker, Prebook7DaysDialogViewed)
    override fun onCancelPrebooking() = trackAsync(tracker, CancelRideConfirmSelected)
    override fun onPickupSelected() = trackAsync(tracker, CancelRideDialogViewed)
    override fun onDestinationSelected() = trackAsync(tracker, PrebookCancelSelected)
    override fun onVehicleSelectedAction() = trackAsync(tracker, CoverageDispatchErrorViewed)
    override fun onFlightInfoAction() = trackAsync(tracker, PrebookUpdateViewedEvent)
    override fun onPrebookUpdateFailed() = trackAsync(tracker, PrebookUpdateFailed)
    override fun onSaveAction() = trackAsync(tracker, PrebookUpdateSucceeded)
    // A new AddViaReference is made for each call and invoked at once; no reference to it is kept.
    override fun onAddStopAction() = AddViaReference(this)()
    /** The cancel button asks to confirm, then cancels and opens the cancellation reasons (prebookconf8). */
    override fun onCancelRequested() = RequestCancellationReference(this)()
}
