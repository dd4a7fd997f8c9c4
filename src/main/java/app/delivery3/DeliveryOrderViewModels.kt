/*
 * Wires the delivery order form's view model from the singleton component's providers. A single
 * in-memory booking reader is shared by the order session, the fleet fetcher, the date use case,
 * the booking creator and the payment source, so they all read and write the same booking. The
 * factory wraps the construction for the view model store.
 */
package app.delivery3

import app.booking.usecase.CardBookingRequestUseCaseImpl
import app.booking7.BookingDateUseCaseImpl
import app.di.DomainBookingMapper
import app.tip.DefaultTipFetcher
import booking.datasource.ManageBookingApi
import booking.datasource.StandardCreateBookingNetworkDataSource
import reference.CardReferenceMapper
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.di.PaymentModule
import app.di4.SingletonComponent
import app.di4.ViewModelFactory
import app.intent.ReservationView
import app.offer.OfferViewModels
import app.offers.OfferEtaApi
import app.offers.OfferNetworkDataSource
import fleets.DeliveryFleetFetcher
import paymentmethod.CreateStripeNativePaymentMethodUseCase
import paymentsource.PaymentMethodSourceImpl

/**
 * Builds the delivery order form's view model from the app-wide singletons, its navigation going
 * to the delivery coordinator; it lives in the activity's store, so the date sheet and payment list
 * reach the same instance through [factory].
 */
object DeliveryOrderViewModels {

    /**
     * The factory keeps no instance; each time it builds a model it calls create, which makes a
     * new booking reader and a new session.
     */
    @JvmStatic
    fun factory(s: SingletonComponent, coordinator: ReservationView): ViewModelFactory<DeliveryOrderViewModelImpl> =
        ViewModelFactory { create(s, coordinator) }

    @JvmStatic
    fun create(s: SingletonComponent, coordinator: ReservationView): DeliveryOrderViewModelImpl {
        val application = s.application
        // Built first because the session, fleet fetcher, date use case, booking creator and
        // payment source below all take it. The offer, recipient, time and payment therefore land
        // on one booking.
        val currentBooking = FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get())
        // The recipient (name, order number) goes into the booking's notes.
        val createBooking = OfferViewModels.createBookingUseCase(
            s, currentBooking,
            StandardCreateBookingNetworkDataSource(s.apiClient(ManageBookingApi::class.java)),
            CardBookingRequestUseCaseImpl(
                DefaultTipFetcher(s.userSettingsRepositoryProvider.get()), s.paymentRepositoryProvider.get(),
                DomainBookingMapper, CardReferenceMapper(),
            ),
        )
        // Arguments are positional: the date use case fills notifier, the Stripe native payment
        // creator fills userRepository, and the analytics tracker fills eventSink.
        return DeliveryOrderViewModelImpl(
            application,
            DeliveryOrderSession(
                currentBooking,
                DeliveryFleetFetcher(currentBooking, OfferNetworkDataSource(s.apiClient(OfferEtaApi::class.java))),
            ),
            BookingDateUseCaseImpl(currentBooking),
            CreateStripeNativePaymentMethodUseCase(
                s.paymentMethodCreator(),
            ),
            s.flowAnalyticsTrackerProvider.get(),
            createBooking,
            PaymentMethodSourceImpl(currentBooking) { s.createCaltaRix() },
            coordinator,
        )
    }
}
