package offers

import app.bindings.OnOfferListDismissedRef
import app.bindings.OnOfferSelectedHandler
import app.booking7.BookingDateUseCaseImpl
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.di4.SingletonComponent
import app.di4.ViewModelFactory
import app.format.ContextPercentFormatter
import app.format.ContextPriceFormatter
import app.format.TipPriceFormatter
import app.navigation2.PlaceBookingCoordinatorImpl
import app.offer.OfferViewModelImpl
import app.offer.OfferViewModels
import app.zenvavel.NotPlacedZenvaVelSaver
import app.eta2.EtaApi
import app.eta2.EtaDataSourceImpl
import coupon.BookingCouponUseCaseImpl
import eta.GetEtaUseCaseImpl
import currentoffer.CurrentOfferRepositoryImpl
import fare2.FareApi
import fleet.FetchCurrentSelectedFleetByIdUseCase
import offerstore.OfferStoreImpl
import pricing.PriceRepositoryImpl
import vehicles.VehicleRepositoryImpl

/**
 * Builds the vehicle list's view model from the app-wide singletons: it reads the offers the offer
 * screen loaded (the shared fare repository), prices them like the offer screen, puts the chosen
 * offer on the booking being made, and reports the choice to the offer screen's view model
 * ([offerViewModel]) and the closing to the booking coordinator.
 */
object VehicleListViewModels {

    @JvmStatic
    fun factory(
        s: SingletonComponent,
        coordinator: PlaceBookingCoordinatorImpl,
        offerViewModel: OfferViewModelImpl,
    ): ViewModelFactory<OffersViewModel> = ViewModelFactory { create(s, coordinator, offerViewModel) }

    @JvmStatic
    fun create(s: SingletonComponent, coordinator: PlaceBookingCoordinatorImpl, offerViewModel: OfferViewModelImpl): OffersViewModel {
        val application = s.application
        val session = s.bookingRepositoryProvider.get()
        val currentBooking = FetchCurrentInMemoryBookingUseCaseImpl(session)
        val fareRepository = s.fareRepositoryProvider.get()
        return OffersViewModel(
            application,
            s.flowAnalyticsTrackerProvider.get(),
            FetchCurrentSelectedFleetByIdUseCase(fareRepository),
            VehicleRepositoryImpl(GetEtaUseCaseImpl(EtaDataSourceImpl(s.apiClient(EtaApi::class.java))), fareRepository),
            CurrentOfferRepositoryImpl(currentBooking),
            PriceRepositoryImpl(
                OfferStoreImpl(s.apiClient(FareApi::class.java), currentBooking, OfferViewModels.FARE_CORPORATION_ID, s.fareStoreProvider.get()),
            ),
            BookingCouponUseCaseImpl(currentBooking),
            BookingDateUseCaseImpl(currentBooking),
            NotPlacedZenvaVelSaver(currentBooking, session),
            ContextPriceFormatter(application),
            ContextPercentFormatter(application),
            TipPriceFormatter(),
            s.configRepositoryProvider.get(),
            OnOfferSelectedHandler(offerViewModel),
            OnOfferListDismissedRef(coordinator),
        )
    }
}
