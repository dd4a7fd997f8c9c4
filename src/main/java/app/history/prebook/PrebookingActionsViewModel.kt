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
import app.booking.navigation.BookingCoordinatorGoToSetDateRef
import app.booking.navigation.BookingCoordinatorOnBackFromEditPrebookingRef
import app.booking.navigation.BookingCoordinatorGoToSetPickupAddressRef
import app.booking.navigation.BookingCoordinatorGoToSetDestinationAddressRef
import app.booking.navigation.BookingCoordinatorGoToSetViaAddressRef
import app.booking.navigation.BookingCoordinatorGoToSetFlightInfoRef
import app.booking.navigation.BookingCoordinatorOnPreBookingUpdateSucceededRef
import app.booking.navigation.BookingCoordinatorGoToSetVehicleRef
import app.format.ContextPriceFormatter
import app.format.DateTimeTextFormatter
import app.booking.navigation.BookingCoordinatorOnBackRef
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
import app.flightinfo.FlightInfoStore
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.bookingfetcher.BookingFetcher
import app.fares.FareFetcher
import app.flightdata.FlightInfoRepository
import app.payments.PaymentDetailsFetcher
import com.belronex.passengerapp.presentation.base.trackAsync
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Edit-prebooking screen. All booking logic comes from BaseEditPrebookingViewModel; this class
 * only maps each user hook to a single analytics event. The coordinator refs are nullable and are
 * passed straight through. The super call passes goToSetViaAddress before goToSetFlightInfo, which
 * is the reverse of this constructor's order, so keep each argument at the position the base
 * signature expects.
 */
@HiltViewModel
class PrebookingActionsViewModel @Inject constructor(
    context: Application,
    configurationRepository: ConfigurationRepository,
    navigator: CancellationFlow,
    fareFetcher: FareFetcher,
    flightInfoRepository: FlightInfoRepository,
    fetchCurrentInMemoryBookingUseCase: FetchCurrentInMemoryBookingUseCaseImpl,
    bookingFetcher: BookingFetcher,
    standardFleetFetcher: StandardFleetFetcher,
    addressAirportChecker: AddressAirportCheckerImpl,
    prebookingAuthorizationRef: PrebookingAuthorizationUseCase,
    placedZenvaVelSaver: PlacedZenvaVelSaver,
    flightInfoStore: FlightInfoStore,
    bookingRepository: BookingRepositoryImpl,
    updatePaymentMethodRef: UpdatePaymentMethodUseCase,
    bookingUpdater: BookingUpdaterImpl,
    dateTimeTextFormatter: DateTimeTextFormatter,
    resourceProvider: ResourceProvider,
    contextPriceFormatter: ContextPriceFormatter,
    paymentDetailsFetcher: PaymentDetailsFetcher,
    goToSetDate: BookingCoordinatorGoToSetDateRef?,
    goToSetPickupAddress: BookingCoordinatorGoToSetPickupAddressRef?,
    goToSetDestinationAddress: BookingCoordinatorGoToSetDestinationAddressRef?,
    goToSetFlightInfo: BookingCoordinatorGoToSetFlightInfoRef?,
    goToSetViaAddress: BookingCoordinatorGoToSetViaAddressRef?,
    goToSetVehicle: BookingCoordinatorGoToSetVehicleRef?,
    onBack: BookingCoordinatorOnBackRef?,
    onPreBookingUpdateSucceeded: BookingCoordinatorOnPreBookingUpdateSucceededRef?,
    onBackFromEditPrebooking: BookingCoordinatorOnBackFromEditPrebookingRef?
) : BaseEditPrebookingViewModel(
    context,
    dateTimeTextFormatter,
    fareFetcher,
    bookingUpdater,
    standardFleetFetcher,
    bookingFetcher,
    fetchCurrentInMemoryBookingUseCase,
    bookingRepository,
    flightInfoStore,
    placedZenvaVelSaver,
    flightInfoRepository,
    addressAirportChecker,
    configurationRepository,
    paymentDetailsFetcher,
    resourceProvider,
    contextPriceFormatter,
    goToSetDate,
    goToSetPickupAddress,
    goToSetDestinationAddress,
    goToSetViaAddress,
    goToSetFlightInfo,
    goToSetVehicle,
    onBack,
    onPreBookingUpdateSucceeded,
    onBackFromEditPrebooking,
    prebookingAuthorizationRef,
    updatePaymentMethodRef,
) {

    // Private here, unlike in the other prebook view models, so outside callers cannot reach the
    // tracker.
    private val navigator: AnalyticsTracker = navigator

    // Each hook logs exactly one event and does nothing else, with no super call. The pairing of
    // hook to event is set only here, so changing a pairing changes what analytics records for
    // that action.
    override fun onEditPrebooking() = trackAsync(navigator, Prebook7DaysDialogViewed)
    override fun onCancelPrebooking() = trackAsync(navigator, CancelRideConfirmSelected)
    override fun onPickupSelected() = trackAsync(navigator, CancelRideDialogViewed)
    override fun onDestinationSelected() = trackAsync(navigator, PrebookCancelSelected)
    override fun onVehicleSelectedAction() = trackAsync(navigator, CoverageDispatchErrorViewed)
    override fun onFlightInfoAction() = trackAsync(navigator, PrebookUpdateViewedEvent)
    // The outcome of an update is logged from two hooks: failure from onPrebookUpdateFailed and
    // success from onSaveAction.
    override fun onPrebookUpdateFailed() = trackAsync(navigator, PrebookUpdateFailed)
    override fun onSaveAction() = trackAsync(navigator, PrebookUpdateSucceeded)
}
