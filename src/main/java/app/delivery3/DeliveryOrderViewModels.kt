package app.delivery3

import app.booking.usecase.GetBookingRequestUseCaseImpl
import app.booking6.ClearBookingUseCaseImpl
import app.booking7.BookingDateUseCaseImpl
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.di.DomainBookingMapper
import app.di.PaymentModule
import app.di4.SingletonComponent
import app.di4.ViewModelFactory
import app.intent.ReservationView
import app.offers.OfferEtaApi
import app.offers.OfferNetworkDataSource
import app.tip.DefaultTipFetcher
import app.updatebooking.UpdateAndConfirmCurrentBookingUseCase
import app.updatebooking.UpdateCurrentBookingUseCase
import booking.datasource.ManageBookingApi
import booking.datasource.StandardCreateBookingNetworkDataSource
import booking.datasource.UpdateBookingNetworkDataSource
import createbooking.CreateBookingUseCaseImpl
import fleets.DeliveryFleetFetcher
import paymentmethod.CreateStripeNativePaymentMethodUseCase
import paymentsource.PaymentMethodSourceImpl
import validation.DefaultBookingValidator

/**
 * Builds the delivery order form's view model from the app-wide singletons, its navigation going
 * to the delivery coordinator; it lives in the activity's store, so the date sheet and payment list
 * reach the same instance through [factory].
 */
object DeliveryOrderViewModels {

    @JvmStatic
    fun factory(s: SingletonComponent, coordinator: ReservationView): ViewModelFactory<DeliveryOrderViewModelImpl> =
        ViewModelFactory { create(s, coordinator) }

    @JvmStatic
    fun create(s: SingletonComponent, coordinator: ReservationView): DeliveryOrderViewModelImpl {
        val application = s.application
        val session = s.bookingRepositoryProvider.get()
        val currentBooking = FetchCurrentInMemoryBookingUseCaseImpl(session)
        val bookingApi = s.apiClient(ManageBookingApi::class.java)
        val bookings = app.booking5.BookingRepositoryImpl(
            StandardCreateBookingNetworkDataSource(bookingApi),
            UpdateBookingNetworkDataSource(bookingApi),
            s.manageBookingDataSourceProvider.get(),
            app.peldaria.ElnoViaNetworkDataSource(s.apiClient(app.peldaria.ElnoViaApi::class.java)),
            session,
        )
        lateinit var createBooking: CreateBookingUseCaseImpl
        val updateAndConfirm = object : UpdateCurrentBookingUseCase {
            override suspend fun updateBookingInMemoryAndConfirm(booking: app.booking.domain.DomainBooking) =
                UpdateAndConfirmCurrentBookingUseCase(session, createBooking).updateBookingInMemoryAndConfirm(booking)

            override suspend fun updateCurrentBookingInMemory(booking: app.booking.domain.DomainBooking) =
                UpdateAndConfirmCurrentBookingUseCase(session, createBooking).updateCurrentBookingInMemory(booking)
        }
        createBooking = CreateBookingUseCaseImpl(
            currentBooking,
            DefaultBookingValidator(
                app.customfields.FetchBusinessCustomFieldsUseCaseImpl(
                    app.elrevio.network.ElreVioNetworkDataSource(s.apiClient(app.elrevio.network.ElreVioApi::class.java)),
                    app.customfields.InMemoryCustomFieldsStore(), session,
                ),
            ),
            GetBookingRequestUseCaseImpl(DefaultTipFetcher(s.userSettingsRepositoryProvider.get()), s.paymentRepositoryProvider.get(), DomainBookingMapper),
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
        return DeliveryOrderViewModelImpl(
            application,
            DeliveryOrderSession(
                currentBooking,
                DeliveryFleetFetcher(currentBooking, OfferNetworkDataSource(s.apiClient(OfferEtaApi::class.java))),
            ),
            BookingDateUseCaseImpl(currentBooking),
            CreateStripeNativePaymentMethodUseCase(
                PaymentModule.providePaymentMethodCreator(
                    s.activityLifecycleTrackerProvider.get(), PaymentModule.provideStripeSettings(application),
                    app.userprofile2.FetchUserProfileUseCaseImpl(s.userProfileRepositoryProvider.get(), s.flowAnalyticsTrackerProvider.get()),
                ),
            ),
            s.flowAnalyticsTrackerProvider.get(),
            createBooking,
            PaymentMethodSourceImpl(currentBooking) { s.createCaltaRix() },
            coordinator,
        )
    }
}
