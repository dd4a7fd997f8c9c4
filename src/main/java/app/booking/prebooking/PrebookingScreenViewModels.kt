/*
 * Assembles the edit-prebooking view model and what it needs. factory defers create until the
 * ViewModelFactory calls its lambda. create builds one EditPrebookingDependencies, constructs the
 * view model with those and some freshly made collaborators, and then sets the cancel use case and
 * the stops store on it. EditPrebookingDependencies reads the singletons and builds two updaters:
 * bookingUpdater, whose reconfirm goes to the bookings API's confirmUpdateOnly, and
 * paymentMethodUpdater, which is given that same bookingUpdater. Its properties initialize top to
 * bottom and later ones read earlier ones, so their order matters.
 */
package app.booking.prebooking

import app.booking.usecase.GetBookingRequestUseCaseImpl
import app.booking4.BookingUpdaterImpl
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.di.DomainBookingMapper
import app.di.PaymentModule
import app.di4.SingletonComponent
import app.di4.ViewModelFactory
import app.format.ContextPriceFormatter
import app.format.DateTimeTextFormatter
import app.navigation2.PlaceBookingCoordinatorImpl
import app.offer.OfferViewModels
import app.offers.OfferEtaApi
import app.offers.OfferNetworkDataSource
import app.tip.DefaultTipFetcher
import app.updatebooking.UpdateAndConfirmCurrentBookingUseCase
import app.updatebooking.UpdateCurrentBookingUseCase
import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingConfirmRequest
import app.error.AppError
import app.result.Result
import app.result.UiState
import java.util.Locale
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

/**
 * Builds the edit-prebooking screen's view model (EditPrebookingConfirmationFragment) from the
 * app-wide singletons: the placed prebooking kept in memory is what it edits, the save goes
 * through the booking updater (PUT request, then PUT confirm), and its navigation goes to the
 * booking coordinator.
 */
object PrebookingScreenViewModels {

    /**
     * Each time the factory calls this lambda, a new view model with its own dependency set is
     * built.
     */
    @JvmStatic
    fun factory(s: SingletonComponent, coordinator: PlaceBookingCoordinatorImpl): ViewModelFactory<PrebookingScreenViewModel> =
        ViewModelFactory { create(s, coordinator) }

    @JvmStatic
    fun create(s: SingletonComponent, coordinator: PlaceBookingCoordinatorImpl): PrebookingScreenViewModel {
        // There is one dependency set per view model; every collaborator below that takes session
        // or currentBooking gets the instance from d.
        val d = EditPrebookingDependencies(s)
        // Unnamed arguments follow the constructor's order: d.fares fills both pricingRepository
        // and fareRepository, and d.dateFormatter fills both dateTimeFormatter and
        // flightDateFormatter. The two properties in also are set after the constructor returns,
        // so they are still unset while the constructor and init block run.
        return PrebookingScreenViewModel(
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
            goToSetDate = { coordinator.goToEditPrebookingDateSelection() },
            goToSetPickupAddress = { coordinator.goToSetPickupAddress() },
            goToSetDestinationAddress = { coordinator.goToSetDestinationAddress() },
            goToSetViaAddress = { id -> coordinator.openBooking(id) },
            goToSetFlightInfo = { coordinator.goToEditPrebookingFlightInfoSelection() },
            goToSetVehicle = { fleetId -> coordinator.goToEditPrebookingVehicleSelection(fleetId) },
            onCancelled = { coordinator.goToPrebookingConfirmationCancellationReasons() },
            onPreBookingUpdateSucceeded = { coordinator.onPreBookingUpdateSucceeded() },
            onBackFromEditPrebooking = { coordinator.onBackFromEditPrebooking() },
            priceEstimator = EditPrebookingPaymentAuthorization(d.payments),
            paymentMethodUpdater = d.paymentMethodUpdater,
            bookingUpdater = d.bookingUpdater,
            currentBookingSource = d.currentBooking,
            tracker = s.flowAnalyticsTrackerProvider.get(),
        ).also { vm ->
            // prebookconf8: the cancel goes through the booking repository (POST v1/bookings/{id}/cancel).
            vm.cancelBookingUseCase = CancelBookingUseCase { id -> d.bookings.cancelBooking(app.booking.domain.DomainBookingCancelRequest(id)) }
            // prebook8c: the via stops added, chosen or removed are kept on the prebooking in memory.
            vm.bookingConfirmationService = PrebookingStopsStore(d.session)
        }
    }
}

/**
 * What both edit-prebooking screens (the booking flow's and the history's) are built from: the
 * placed prebooking kept in memory, the backend's bookings, fares and payments, and the save's
 * booking updater (PUT request, then the reconfirm PUT).
 */
class EditPrebookingDependencies(s: SingletonComponent) {
    val application = s.application
    /**
     * This is the session of the booking in memory; currentBooking, customFields, the reconfirm
     * delegate, paymentMethodUpdater and the stops store all read it.
     */
    val session = s.bookingRepositoryProvider.get()
    /**
     * Reads the in-memory booking through session, so it must be declared after session.
     */
    val currentBooking = FetchCurrentInMemoryBookingUseCaseImpl(session)
    /**
     * Backend bookings API, called by both the cancel and the reconfirm.
     */
    val bookings = s.bookingsApiRepositoryProvider.get()
    val config = s.configRepositoryProvider.get()
    val payments = s.paymentRepositoryProvider.get()
    val dateFormatter = DateFormatter.of(DateTimeTextFormatter(application))
    val fares = fare.FareFetcherProvider(s.fareStoreProvider.get())
    /**
     * A new InMemoryCustomFieldsStore is made for each dependency set rather than taken from the
     * singletons.
     */
    val customFields = app.customfields.FetchBusinessCustomFieldsUseCaseImpl(
        app.elrevio.network.ElreVioNetworkDataSource(s.apiClient(app.elrevio.network.ElreVioApi::class.java)),
        app.customfields.InMemoryCustomFieldsStore(), session,
    )
    /**
     * The anonymous object forwards every UpdateCurrentBookingUseCase member to
     * UpdateAndConfirmCurrentBookingUseCase except the one overridden. Calls the delegate makes to
     * its own methods still run the delegate's versions, not the override.
     */
    val bookingUpdater = BookingUpdaterImpl(
        bookings,
        currentBooking,
        GetBookingRequestUseCaseImpl(DefaultTipFetcher(s.userSettingsRepositoryProvider.get()), payments, DomainBookingMapper),
        // The edit reconfirms a placed prebooking (PUT v1/bookings/{id}/confirm), not the new-booking confirm (POST).
        object : UpdateCurrentBookingUseCase by UpdateAndConfirmCurrentBookingUseCase(session, OfferViewModels.createBookingUseCase(s, currentBooking)) {
            // Sends the confirm for the booking's id with the device language. On UiIdle it then
            // writes the booking in memory through the delegate and returns that result; on
            // UiError it returns an error and writes nothing. The booking must carry an id, since
            // !! throws otherwise.
            override suspend fun updateBookingInMemoryAndConfirm(booking: DomainBooking): Result<DomainBooking> =
                when (bookings.confirmUpdateOnly(DomainBookingConfirmRequest(booking.bookingId!!), Locale.getDefault().language)) {
                    is UiState.UiIdle -> updateCurrentBookingInMemory(booking)
                    is UiState.UiError -> Result.ResultError(AppError("Failed to reconfirm the changed prebooking"))
                }
        },
    )
    /**
     * Declared last because it reads config, session and bookingUpdater from above.
     */
    val paymentMethodUpdater = UpdatePaymentMethodUseCase(
        PaymentModule.provideGooglePaymentRepository(
            config, s.activityLifecycleTrackerProvider.get(), PaymentModule.provideStripeSettings(application), false,
        ),
        CreateStripeNativePaymentMethodUseCase(s.paymentMethodCreator()),
        session,
        bookingUpdater,
    )
}
