package app.history.prebook

import app.booking.domain.DomainBookingCancelRequest
import app.booking.prebooking.CancelBookingUseCase
import app.booking.prebooking.EditPrebookingPaymentAuthorization
import app.di4.SingletonComponent
import app.di4.ViewModelFactory
import app.format.ContextPriceFormatter
import app.history.HistoryCoordinator
import app.offers.OfferEtaApi
import app.offers.OfferNetworkDataSource
import banners.DefaultBannerFormatter
import fareformat.DefaultFareTextFormatter
import fleets.StandardFleetFetcher
import flightinfo.DefaultFlightInfoRepository
import offers.ZenvaVelSaverImpl
import resources.ResourceProvider
import validation.DefaultBookingValidator

/**
 * Builds the history's edit-prebooking view model (HistoryEditPrebookingFragment) the way the booking
 * flow builds its own (PrebookingScreenViewModels): it edits the prebooking kept in memory (the
 * session booking the history opened), saves through the booking updater (PUT request, then the
 * reconfirm PUT), cancels through the booking repository (POST v1/bookings/{id}/cancel), and
 * navigates through the history coordinator.
 */
object PrebookingActionsViewModels {

    @JvmStatic
    fun factory(s: SingletonComponent, coordinator: HistoryCoordinator): ViewModelFactory<PrebookingActionsViewModel> =
        ViewModelFactory { create(s, coordinator) }

    @JvmStatic
    fun create(s: SingletonComponent, coordinator: HistoryCoordinator): PrebookingActionsViewModel {
        val d = app.booking.prebooking.EditPrebookingDependencies(s)
        return PrebookingActionsViewModel(
            d.application,
            d.dateFormatter,
            d.fares,
            app.address.AddressRepositoryImpl(address.network.AddressNetworkDataSource(s.apiClient(address.network.AddressApi::class.java))),
            StandardFleetFetcher(d.currentBooking, s.fareRepositoryProvider.get(), OfferNetworkDataSource(s.apiClient(OfferEtaApi::class.java))),
            d.fares,
            d.payments,
            DefaultBookingValidator(d.customFields),
            DefaultFlightInfoRepository(),
            ZenvaVelSaverImpl(d.currentBooking, d.session),
            DefaultBannerFormatter(),
            app.address2.AddressAirportCheckerImpl(),
            d.config,
            DefaultFareTextFormatter(ContextPriceFormatter(d.application)),
            d.dateFormatter,
            ResourceProvider(d.application),
            // The history coordinator's members that open each step (their runnables name the graph actions).
            goToSetDate = { coordinator.showRideDetails() },
            goToSetPickupAddress = { coordinator.showRetryDialog() },
            goToSetDestinationAddress = { coordinator.showRideCancelled() },
            goToSetViaAddress = { },
            goToSetFlightInfo = { coordinator.showPickupEdit() },
            goToSetVehicle = { fleetId -> coordinator.openFleetDetails(fleetId) },
            onCancelled = { coordinator.navigateBack() },
            onPreBookingUpdateSucceeded = { coordinator.onPreBookingUpdateSucceeded() },
            onBackFromEditPrebooking = { coordinator.onBackFromEditPrebooking() },
            priceEstimator = EditPrebookingPaymentAuthorization(d.payments),
            paymentMethodUpdater = d.paymentMethodUpdater,
            bookingUpdater = d.bookingUpdater,
            currentBookingSource = d.currentBooking,
            navigator = s.flowAnalyticsTrackerProvider.get(),
        ).also { vm ->
            vm.cancelBookingUseCase = CancelBookingUseCase { id -> d.bookings.cancelBooking(DomainBookingCancelRequest(id)) }
        }
    }
}
