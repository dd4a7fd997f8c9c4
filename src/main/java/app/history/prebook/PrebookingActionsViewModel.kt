/*
 * Configures the edit-prebooking screen by passing every repository, formatter, navigation lambda
 * and updater straight to BaseEditPrebookingViewModel, keeping only the CancellationFlow for
 * analytics. On creation, a background coroutine loads the session prebooking and, if one is
 * found, builds the summary items and fare info from it. The base's user hooks are answered with
 * trackAsync events. Cancellation is handed to RequestCancellationReference, and later changes are
 * handled by refresh objects built around this view model and invoked at once.
 */
package app.history.prebook

import android.app.Application
import app.analytics.CancelRideConfirmSelected
import app.analytics.CancelRideDialogViewed
import app.analytics.CoverageDispatchErrorViewed
import app.analytics.PrebookCancelSelected
import app.analytics.PrebookUpdateFailed
import app.analytics.PrebookUpdateSucceeded
import app.analytics.PrebookUpdateViewedEvent
import app.analytics.Prebook7DaysDialogViewed
import app.booking.prebooking.BaseEditPrebookingViewModel
import app.booking4.BookingUpdaterImpl
import app.format.ContextPriceFormatter
import app.format.DateTimeTextFormatter
import app.resources.ResourceProvider
import fleets.StandardFleetFetcher
import prebooking.PrebookingAuthorizationUseCase
import app.bookings.BookingRepositoryImpl
import payment.usecase.UpdatePaymentMethodUseCase
import app.tracking.AnalyticsTracker
import app.tracking.CancellationFlow
import app.zenvavel.PlacedZenvaVelSaver
import app.configuration.ConfigurationRepository
import app.address2.AddressAirportCheckerImpl
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import com.belronex.passengerapp.presentation.base.trackAsync
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import addresses.DefaultAddressRepository
import androidx.lifecycle.viewModelScope
import app.booking.prebooking.RequestCancellationReference
import app.booking.prebooking.fetchPreBooking
import banners.DefaultBannerFormatter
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
 * Edit-prebooking screen. All booking logic comes from BaseEditPrebookingViewModel; this class
 * only maps each user hook to a single analytics event. Its navigation goes through the lambdas the
 * base takes, all pointing at the history coordinator (built by PrebookingActionsViewModels).
 */
@HiltViewModel
class PrebookingActionsViewModel @Inject constructor(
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
    navigator: CancellationFlow,
) : BaseEditPrebookingViewModel(
    application, dateTimeFormatter, pricingRepository, addressRepository, vehicleOfferRepository, fareRepository,
    paymentRepository, bookingValidator, flightInfoRepository, offerSelector, bannerFormatter, flightInfoChecker,
    fareFormatter, fareTextFormatter, flightDateFormatter, stringProvider,
    goToSetDate, goToSetPickupAddress, goToSetDestinationAddress, goToSetViaAddress, goToSetFlightInfo, goToSetVehicle,
    onCancelled, onPreBookingUpdateSucceeded, onBackFromEditPrebooking,
    priceEstimator, paymentMethodUpdater, bookingUpdater, currentBookingSource,
) {

    // Runs on Dispatchers.IO in viewModelScope, so the load is cancelled together with the view
    // model and the constructor returns before the load ends.
    init {
        // The prebooking the history opened is kept in memory (session): load it and show its fields.
        viewModelScope.launch(Dispatchers.IO) {
            // booking is read only after fetchPreBooking returns; if it is still null at that
            // point, neither the summary items nor the fare info is built.
            fetchPreBooking()
            booking?.let {
                // Both steps receive the single booking value captured by let, so a change to
                // booking while this block runs cannot give the summary and the fare two different
                // prebookings.
                buildSummaryItems(it)
                updateFareInfo(it)
            }
        }
    }

    // Assigned in declaration order, after the init block has launched the load; the launched work
    // does not read it.
    private val navigator: AnalyticsTracker = navigator

    // The pairing of hooks to events exists only in these lines. For example, onPickupSelected
    // sends CancelRideDialogViewed, onVehicleSelectedAction sends CoverageDispatchErrorViewed and
    // onSaveAction sends PrebookUpdateSucceeded.
    override fun onEditPrebooking() = trackAsync(navigator, Prebook7DaysDialogViewed)
    override fun onCancelPrebooking() = trackAsync(navigator, CancelRideConfirmSelected)
    override fun onPickupSelected() = trackAsync(navigator, CancelRideDialogViewed)
    override fun onDestinationSelected() = trackAsync(navigator, PrebookCancelSelected)
    override fun onVehicleSelectedAction() = trackAsync(navigator, CoverageDispatchErrorViewed)
    override fun onFlightInfoAction() = trackAsync(navigator, PrebookUpdateViewedEvent)
    override fun onPrebookUpdateFailed() = trackAsync(navigator, PrebookUpdateFailed)
    override fun onSaveAction() = trackAsync(navigator, PrebookUpdateSucceeded)
    // Adding a stop sends no event and does nothing else.
    override fun onAddStopAction() = Unit
    /** The cancel button asks to confirm, then cancels and opens the cancellation reasons. */
    override fun onCancelRequested() = RequestCancellationReference(this)()

    /** An address search kept a new pickup or destination on the prebooking in memory: its fields and price are read again. */
    fun onPickupAddressSet() {
        // The refresh object is built with this view model and invoked inside an IO coroutine, so
        // onPickupAddressSet returns before the re-read finishes.
        viewModelScope.launch(Dispatchers.IO) { app.booking.prebooking.DateSelectionRefresh(this@PrebookingActionsViewModel)() }
    }

    /** The vehicle list kept the offer chosen on the prebooking in memory: the edit screen reads it again. */
    fun onOfferSelected(offer: app.booking.domain.DomainOffer) = app.booking.prebooking.OfferSelectedRefresh(this)(offer)
}
