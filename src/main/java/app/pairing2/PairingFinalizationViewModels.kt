package app.pairing2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.di.PaymentModule
import app.di4.SingletonComponent
import app.di4.ViewModelFactory
import app.format.ContextPriceFormatter
import app.navigation2.PairingCoordinatorImpl
import app.offer.OfferViewModels
import booking.datasource.ManageBookingApi
import booking.datasource.PairingCreateBookingNetworkDataSource
import bookingrequest.CurrentBookingRequestUseCase
import fare2.FareApi
import offer.CurrentBookingOfferUseCase
import offerstore.OfferStoreImpl
import pairing.finalization.PairingFinalizationViewModelImpl
import paymentmethod.CreateStripeNativePaymentMethodUseCase
import paymentmethod.NativePaymentMethodSource
import paymentusecase.SelectedPaymentMethodUseCase

/**
 * Builds the pairing finalization's view model from the app-wide singletons. It lives in the
 * activity's store, so the finalization screen and its payment method list (whose selection reaches
 * it through PaymentSelectedAction) share one instance: [shared].
 */
object PairingFinalizationViewModels {

    /** A factory of the finalization view model (built once per activity store). */
    @JvmStatic
    fun factory(s: SingletonComponent): ViewModelFactory<PairingFinalizationViewModelImpl> =
        ViewModelFactory { create(s, s.pairingCoordinatorProvider.get()) }

    /** The finalization view model of [owner]'s store (the activity's), made there when missing. */
    @JvmStatic
    fun shared(s: SingletonComponent, owner: ViewModelStoreOwner): PairingFinalizationViewModelImpl =
        ViewModelProvider(owner, factory(s))[PairingFinalizationViewModelImpl::class.java]

    /**
     * The view model: the paired booking is the session's current booking; it is requested and
     * confirmed through the pairing's endpoints (PairingCreateBookingNetworkDataSource); the screen's
     * steps go to the pairing coordinator: payment selector, destination search, payment
     * authorization, the ride screen once confirmed, back to the taxi search when left.
     */
    @JvmStatic
    fun create(s: SingletonComponent, coordinator: PairingCoordinatorImpl): PairingFinalizationViewModelImpl {
        val application = s.application
        val session = s.bookingRepositoryProvider.get()
        val currentBooking = FetchCurrentInMemoryBookingUseCaseImpl(session)
        val pairedBooking = OfferViewModels.createBookingUseCase(s, currentBooking,
            PairingCreateBookingNetworkDataSource(s.apiClient(ManageBookingApi::class.java)))
        return PairingFinalizationViewModelImpl(
            application,
            currentBooking,
            app.address.AddressRepositoryImpl(
                address.network.AddressNetworkDataSource(s.apiClient(address.network.AddressApi::class.java))),
            s.flowAnalyticsTrackerProvider.get(),
            CurrentBookingOfferUseCase(currentBooking, OfferStoreImpl(s.apiClient(FareApi::class.java), currentBooking,
                OfferViewModels.FARE_CORPORATION_ID, s.fareStoreProvider.get())),
            ContextPriceFormatter(application),
            { coordinator.clearForm() },
            SelectedPaymentMethodUseCase(s.createCaltaRix()),
            CurrentBookingRequestUseCase(currentBooking, session, s.selectedPaymentMethodRepositoryProvider.get()),
            { coordinator.reload() },
            pairedBooking,
            // Stripe is made only when Google Pay hands a payment back (not when the screen opens).
            object : NativePaymentMethodSource {
                private val stripe by lazy {
                    CreateStripeNativePaymentMethodUseCase(
                        s.paymentMethodCreator(),
                    )
                }

                override suspend fun createPaymentMethod(paymentData: String) = stripe.createPaymentMethod(paymentData)
            },
            s.configRepositoryProvider.get(),
            { paymentMethodId, clientSecret -> coordinator.showMessage(paymentMethodId, clientSecret) },
            { coordinator.onBookingConfirmed() },
            { coordinator.onDismissFinalization() },
            { coordinator.onDismissFinalization() },
        )
    }
}
