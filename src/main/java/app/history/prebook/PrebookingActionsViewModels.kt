package app.history.prebook

import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingCancelRequest
import app.booking.domain.DomainBookingConfirmRequest
import app.booking.prebooking.CancelBookingUseCase
import app.booking.prebooking.EditPrebookingPaymentAuthorization
import app.booking.usecase.GetBookingRequestUseCaseImpl
import app.booking4.BookingUpdaterImpl
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.di.DomainBookingMapper
import app.di.PaymentModule
import app.di4.SingletonComponent
import app.di4.ViewModelFactory
import app.error.AppError
import app.format.ContextPriceFormatter
import app.format.DateTimeTextFormatter
import app.history.HistoryCoordinator
import app.offer.OfferViewModels
import app.offers.OfferEtaApi
import app.offers.OfferNetworkDataSource
import app.result.Result
import app.result.UiState
import app.tip.DefaultTipFetcher
import app.updatebooking.UpdateAndConfirmCurrentBookingUseCase
import app.updatebooking.UpdateCurrentBookingUseCase
import banners.DefaultBannerFormatter
import fareformat.DefaultFareTextFormatter
import fleets.StandardFleetFetcher
import flightinfo.DefaultFlightInfoRepository
import formatting.DateFormatter
import offers.ZenvaVelSaverImpl
import payment.usecase.UpdatePaymentMethodUseCase
import paymentmethod.CreateStripeNativePaymentMethodUseCase
import resources.ResourceProvider
import validation.DefaultBookingValidator
import java.util.Locale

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
        val application = s.application
        val session = s.bookingRepositoryProvider.get()
        val currentBooking = FetchCurrentInMemoryBookingUseCaseImpl(session)
        val bookings = s.bookingsApiRepositoryProvider.get()
        val config = s.configRepositoryProvider.get()
        val payments = s.paymentRepositoryProvider.get()
        val dateFormatter = DateFormatter.of(DateTimeTextFormatter(application))
        val fares = fare.FareFetcherProvider(s.fareStoreProvider.get())
        val customFields = app.customfields.FetchBusinessCustomFieldsUseCaseImpl(
            app.elrevio.network.ElreVioNetworkDataSource(s.apiClient(app.elrevio.network.ElreVioApi::class.java)),
            app.customfields.InMemoryCustomFieldsStore(), session,
        )
        val bookingUpdater = BookingUpdaterImpl(
            bookings,
            currentBooking,
            GetBookingRequestUseCaseImpl(DefaultTipFetcher(s.userSettingsRepositoryProvider.get()), payments, DomainBookingMapper),
            // A placed prebooking is reconfirmed (PUT v1/bookings/{id}/confirm), not confirmed anew.
            object : UpdateCurrentBookingUseCase by UpdateAndConfirmCurrentBookingUseCase(session, OfferViewModels.createBookingUseCase(s, currentBooking)) {
                override suspend fun updateBookingInMemoryAndConfirm(booking: DomainBooking): Result<DomainBooking> =
                    when (bookings.confirmUpdateOnly(DomainBookingConfirmRequest(booking.bookingId!!), Locale.getDefault().language)) {
                        is UiState.UiIdle -> updateCurrentBookingInMemory(booking)
                        is UiState.UiError -> Result.ResultError(AppError("Failed to reconfirm the changed prebooking"))
                    }
            },
        )
        val paymentMethodUpdater = UpdatePaymentMethodUseCase(
            PaymentModule.provideGooglePaymentRepository(
                config, s.activityLifecycleTrackerProvider.get(), PaymentModule.provideStripeSettings(application), false,
            ),
            CreateStripeNativePaymentMethodUseCase(PaymentModule.providePaymentMethodCreator(
                s.activityLifecycleTrackerProvider.get(), PaymentModule.provideStripeSettings(application),
                app.userprofile2.FetchUserProfileUseCaseImpl(s.userProfileRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get()),
            )),
            session,
            bookingUpdater,
        )
        return PrebookingActionsViewModel(
            application,
            dateFormatter,
            fares,
            app.address.AddressRepositoryImpl(address.network.AddressNetworkDataSource(s.apiClient(address.network.AddressApi::class.java))),
            StandardFleetFetcher(currentBooking, s.fareRepositoryProvider.get(), OfferNetworkDataSource(s.apiClient(OfferEtaApi::class.java))),
            fares,
            payments,
            DefaultBookingValidator(customFields),
            DefaultFlightInfoRepository(),
            ZenvaVelSaverImpl(currentBooking, session),
            DefaultBannerFormatter(),
            app.address2.AddressAirportCheckerImpl(),
            config,
            DefaultFareTextFormatter(ContextPriceFormatter(application)),
            dateFormatter,
            ResourceProvider(application),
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
            priceEstimator = EditPrebookingPaymentAuthorization(payments),
            paymentMethodUpdater = paymentMethodUpdater,
            bookingUpdater = bookingUpdater,
            currentBookingSource = currentBooking,
            navigator = s.flowAnalyticsTrackerProvider.get(),
        ).also { vm ->
            vm.cancelBookingUseCase = CancelBookingUseCase { id -> bookings.cancelBooking(DomainBookingCancelRequest(id)) }
        }
    }
}
