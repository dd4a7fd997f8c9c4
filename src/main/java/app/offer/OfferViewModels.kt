/*
 * Wires the offer screen's view model and the booking create use case by hand from the singleton
 * component and the booking coordinator. factory wraps create in a ViewModelFactory. create builds
 * one in-memory booking accessor over the booking session and passes it to each collaborator, and
 * gets its create use case from createBookingUseCase. The create use case and its
 * update-and-confirm helper each need the other. The second createBookingUseCase overload resolves
 * this with a lateinit local that an anonymous object reads only when its methods run.
 */
package app.offer

import app.booking.navigation.BookingFlowGoToCaltaRixRef
import app.booking.navigation.BookingFlowGoToCustomFieldsRef
import app.booking.navigation.BookingFlowGoToDateSelectionRef
import app.booking.navigation.BookingFlowGoToNotesRef
import app.booking.navigation.BookingFlowGoToPaymentSelectorRef
import app.booking.navigation.BookingFlowOnBookingConfirmedRef
import app.booking.navigation.GoToAddressFromOfferReference
import app.booking.navigation.GoToCouponsReference
import app.booking.navigation.GoToOfferListReference
import app.booking.navigation.GoToPaymentAuthorizationReference
import app.booking.navigation.OnOfferScreenDismissedReference
import app.booking.usecase.GetBookingRequestUseCaseImpl
import app.booking6.ClearBookingUseCaseImpl
import app.booking7.BookingDateUseCaseImpl
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.di.DomainBookingMapper
import app.di.PaymentModule
import bookingrequest.CurrentBookingRequestUseCase
import paymentmethod.CreateStripeNativePaymentMethodUseCase
import app.di4.SingletonComponent
import app.di4.ViewModelFactory
import app.error.AppError
import app.fare.InMemoryFareStore
import app.fare.source.FareRepositoryImpl
import app.format.ContextPercentFormatter
import app.format.ContextPriceFormatter
import app.format.DateTimeTextFormatter
import app.format.TipPriceFormatter
import app.navigation2.PlaceBookingCoordinatorImpl
import app.offers.OfferEtaApi
import app.offers.OfferNetworkDataSource
import app.result.Result
import app.result.UiState
import app.tip.DefaultTipFetcher
import app.updatebooking.UpdateAndConfirmCurrentBookingUseCase
import app.updatebooking.UpdateCurrentBookingUseCase
import addresses.AddressSourceImpl
import amount.AmountRequest
import booking.datasource.ManageBookingApi
import booking.datasource.StandardCreateBookingNetworkDataSource
import booking.datasource.UpdateBookingNetworkDataSource
import bookingdetails.BookingDetailsSourceImpl
import coupons.CouponUseCaseImpl
import createbooking.CreateBookingUseCaseImpl
import eta.CurrentBookingEtaSaverImpl
import fare2.FareApi
import fleets.StandardFleetFetcher
import offers.ZenvaVelSaverImpl
import offerstore.OfferStoreImpl
import paymentauth.PaymentMethodHandlerImpl
import paymentsaver.PaymentMethodSaver
import paymentsource.PaymentMethodSourceImpl
import preferences.BookingPreferencesImpl
import pricing.PriceChangeChecker
import promocode.ShouldShowPromoCodeUseCase
import selection.OptionResolverImpl
import usersettings.UserSettingsRepository
import validation.DefaultBookingValidator
import velveren.ShouldShowBusinessVelveRenUseCase

/**
 * Builds the offer screen's view model from the app-wide singletons, its navigation callbacks
 * going to the booking coordinator. The view model lives in the activity's store, so the screens
 * that share it (notes, custom fields, payment method list) reach the same instance through
 * [factory].
 */
object OfferViewModels {

    /** A factory of the offer view model (built once per activity store). */
    @JvmStatic
    fun factory(s: SingletonComponent, coordinator: PlaceBookingCoordinatorImpl): ViewModelFactory<OfferViewModelImpl> =
        ViewModelFactory { create(s, coordinator) }

    /** The booking's create use case over the backend: the offer screen and the delivery order confirm with it. */
    @JvmStatic
    fun createBookingUseCase(s: SingletonComponent, currentBooking: FetchCurrentInMemoryBookingUseCaseImpl): CreateBookingUseCaseImpl =
        createBookingUseCase(s, currentBooking, StandardCreateBookingNetworkDataSource(s.apiClient(ManageBookingApi::class.java)))

    /** The same over [bookingService], the backend source of the request and confirm (the pairing has its own). */
    @JvmStatic
    fun createBookingUseCase(
        s: SingletonComponent,
        currentBooking: FetchCurrentInMemoryBookingUseCaseImpl,
        bookingService: booking.datasource.ManageBookingService,
        bookingRequest: app.booking.usecase.GetBookingRequestUseCase =
            GetBookingRequestUseCaseImpl(DefaultTipFetcher(s.userSettingsRepositoryProvider.get()), s.paymentRepositoryProvider.get(), DomainBookingMapper),
    ): CreateBookingUseCaseImpl {
        // The application is read once here and used for the Stripe settings of the Google payment
        // repository below.
        val application = s.application
        // This single booking session instance is passed to the booking repository, the custom
        // fields fetcher, the update helper, the clear use case and the create use case. All of
        // them therefore work on the same session.
        val session = s.bookingRepositoryProvider.get()
        // This ManageBookingApi client feeds the update data source. The bookingService parameter
        // is built by the caller and may sit on a different client.
        val bookingApi = s.apiClient(ManageBookingApi::class.java)
        // Combines the passed bookingService with the update source, the manage-booking source
        // from the component and the other network source, all over the same session.
        val bookings = app.booking5.BookingRepositoryImpl(
            bookingService,
            UpdateBookingNetworkDataSource(bookingApi),
            s.manageBookingDataSourceProvider.get(),
            app.peldaria.ElnoViaNetworkDataSource(s.apiClient(app.peldaria.ElnoViaApi::class.java)),
            session,
        )
        // Confirming after the update needs the create use case itself, built just below.
        lateinit var createBooking: CreateBookingUseCaseImpl
        // The anonymous object captures createBooking before it is assigned. That is allowed
        // because the variable is read only inside the methods, when they are called. Calling
        // either method before the assignment below would throw
        // UninitializedPropertyAccessException.
        val updateAndConfirm = object : UpdateCurrentBookingUseCase {
            // Each call builds a fresh UpdateAndConfirmCurrentBookingUseCase over the session and
            // the now-assigned create use case, then delegates to it. No helper instance is kept
            // between calls.
            override suspend fun updateBookingInMemoryAndConfirm(booking: app.booking.domain.DomainBooking) =
                UpdateAndConfirmCurrentBookingUseCase(session, createBooking).updateBookingInMemoryAndConfirm(booking)

            // Same delegation as above, but it only updates the in-memory booking and does not
            // confirm it.
            override suspend fun updateCurrentBookingInMemory(booking: app.booking.domain.DomainBooking) =
                UpdateAndConfirmCurrentBookingUseCase(session, createBooking).updateCurrentBookingInMemory(booking)
        }
        // This assignment closes the cycle. createBooking receives updateAndConfirm as a
        // constructor argument, and updateAndConfirm reaches createBooking through the captured
        // variable.
        createBooking = CreateBookingUseCaseImpl(
            currentBooking,
            DefaultBookingValidator(
                app.customfields.FetchBusinessCustomFieldsUseCaseImpl(
                    app.elrevio.network.ElreVioNetworkDataSource(s.apiClient(app.elrevio.network.ElreVioApi::class.java)),
                    app.customfields.InMemoryCustomFieldsStore(), session,
                ),
            ),
            bookingRequest,
            session,
            updateAndConfirm,
            ClearBookingUseCaseImpl(session),
            bookings,
            PaymentModule.provideGooglePaymentRepository(
                s.configRepositoryProvider.get(), s.activityLifecycleTrackerProvider.get(),
                PaymentModule.provideStripeSettings(application), false,
            ),
            s.fareStoreProvider.get(),
        )
        // The use case is returned only after the lateinit has been assigned, so callers never
        // hold an object whose helper can see it unset.
        return createBooking
    }

    /**
     * Builds a new view model on every call. Any sharing between screens comes from the view model
     * store that the factory feeds, not from this method.
     */
    @JvmStatic
    fun create(s: SingletonComponent, coordinator: PlaceBookingCoordinatorImpl): OfferViewModelImpl {
        val application = s.application
        val session = s.bookingRepositoryProvider.get()
        // This one accessor over the session is shared by the create use case and by every
        // resolver, source, saver and use case below that takes it. They all read and write the
        // same in-memory booking.
        val currentBooking = FetchCurrentInMemoryBookingUseCaseImpl(session)
        // This fare store goes to the offer store. The create use case fetches its own fare store
        // from the same provider.
        val fareStore = s.fareStoreProvider.get()
        // Uses the overload that builds its own standard network data source and the default
        // booking request, then the lateinit wiring above.
        val createBooking = createBookingUseCase(s, currentBooking)
        val fareRepository = s.fareRepositoryProvider.get()
        // The one configuration repository is passed both directly and to the promo code check.
        val config = s.configRepositoryProvider.get()
        // Arguments are positional, so their order must match OfferViewModelImpl's constructor.
        // Every navigation reference wraps the same coordinator. createCaltaRix is called once
        // lazily inside the payment source's lambda and once directly for the business check.
        return OfferViewModelImpl(
            application,
            OptionResolverImpl(currentBooking),
            ZenvaVelSaverImpl(currentBooking, session),
            StandardFleetFetcher(currentBooking, fareRepository, OfferNetworkDataSource(s.apiClient(OfferEtaApi::class.java))),
            PaymentMethodSourceImpl(currentBooking) { s.createCaltaRix() },
            PaymentMethodHandlerImpl(),
            OfferStoreImpl(s.apiClient(FareApi::class.java), currentBooking, FARE_CORPORATION_ID, fareStore),
            CurrentBookingEtaSaverImpl(currentBooking),
            BookingDetailsSourceImpl(currentBooking),
            BookingDateUseCaseImpl(currentBooking),
            CouponUseCaseImpl(currentBooking),
            createBooking,
            s.flowAnalyticsTrackerProvider.get(),
            config,
            ShouldShowPromoCodeUseCase(config),
            ShouldShowBusinessVelveRenUseCase(session, s.createCaltaRix(), s.fixedPreferenceStoreProvider.get()),
            AddressSourceImpl(currentBooking),
            PriceChangeChecker(),
            ContextPriceFormatter(application),
            DateTimeTextFormatter(application),
            ContextPercentFormatter(application),
            TipPriceFormatter(),
            PaymentMethodSaver(currentBooking, s.selectedPaymentMethodRepositoryProvider.get()),
            BookingPreferencesImpl(currentBooking),
            GoToAddressFromOfferReference(coordinator),
            BookingFlowGoToDateSelectionRef(coordinator),
            BookingFlowGoToPaymentSelectorRef(coordinator),
            BookingFlowGoToNotesRef(coordinator),
            GoToPaymentAuthorizationReference(coordinator),
            BookingFlowOnBookingConfirmedRef(coordinator),
            BookingFlowGoToCustomFieldsRef(coordinator),
            BookingFlowGoToCaltaRixRef(coordinator),
            GoToOfferListReference(coordinator),
            GoToCouponsReference(coordinator),
            OnOfferScreenDismissedReference(coordinator),
            CreateStripeNativePaymentMethodUseCase(s.paymentMethodCreator()),
            CurrentBookingRequestUseCase(currentBooking, session, s.selectedPaymentMethodRepositoryProvider.get()),
        )
    }

    /** The corporation fares are asked for: the app's booking channel (as it reports itself elsewhere). */
    const val FARE_CORPORATION_ID = "YOUR_BOOKING_CHANNEL_ID"
}
