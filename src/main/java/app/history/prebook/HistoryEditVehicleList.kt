package app.history.prebook

import app.bindings.OfferSelectedAction
import app.bindings.VehicleDismissedAction
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.di4.SingletonComponent
import app.eta2.EtaApi
import app.eta2.EtaDataSourceImpl
import app.format.ContextPercentFormatter
import app.format.ContextPriceFormatter
import app.format.TipPriceFormatter
import app.history.HistoryCoordinatorImpl
import app.offer.OfferViewModels
import app.zenvavel.PlacedZenvaVelSaver
import coupon.BookingCouponUseCaseImpl
import currentoffer.CurrentOfferRepositoryImpl
import eta.GetEtaUseCaseImpl
import fare2.FareApi
import fleet.FetchCurrentSelectedFleetByIdUseCase
import offerstore.OfferStoreImpl
import pricing.PriceRepositoryImpl
import selritec.HistoryEditPrebookingVehicleListViewModel
import vehicles.VehicleRepositoryImpl
import app.booking7.BookingDateUseCaseImpl

/**
 * The history edit screen's vehicle list, built from the app-wide singletons as the booking flow's
 * edit screen builds its own (PreBookingRouter.create): the vehicles of one fleet among the offers of
 * the planned ride's route; a confirmed choice becomes the offer of the prebooking in memory, the edit
 * screen ([edit]) reads it again and the list closes through the history coordinator.
 */
object HistoryEditVehicleList {

    @JvmStatic
    fun create(s: SingletonComponent, coordinator: HistoryCoordinatorImpl, edit: PrebookingActionsViewModel): HistoryEditPrebookingVehicleListViewModel {
        val application = s.application
        val session = s.bookingRepositoryProvider.get()
        val currentBooking = FetchCurrentInMemoryBookingUseCaseImpl(session)
        val fareRepository = s.fareRepositoryProvider.get()
        return HistoryEditPrebookingVehicleListViewModel(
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
            PlacedZenvaVelSaver(currentBooking, session),
            ContextPriceFormatter(application),
            ContextPercentFormatter(application),
            TipPriceFormatter(),
            s.configRepositoryProvider.get(),
            OfferSelectedAction(edit),
            VehicleDismissedAction(coordinator),
        )
    }
}
