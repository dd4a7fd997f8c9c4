/*
 * Builds a prebooking vehicle list's collaborators from the singleton component, and each one is
 * built once when this object is constructed. The session repository is wrapped a single time in
 * currentBooking. That one instance feeds the current offer, the offer store behind prices,
 * coupons, the booking date and the saver, so they all read the same in-memory booking. The fare
 * repository is likewise shared by the fleet fetcher and the vehicle repository.
 */
package app.booking.prebooking

import app.booking7.BookingDateUseCaseImpl
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.di4.SingletonComponent
import app.eta2.EtaApi
import app.eta2.EtaDataSourceImpl
import app.format.ContextPercentFormatter
import app.format.ContextPriceFormatter
import app.format.TipPriceFormatter
import app.offer.OfferViewModels
import app.zenvavel.PlacedZenvaVelSaver
import coupon.BookingCouponUseCaseImpl
import currentoffer.CurrentOfferRepositoryImpl
import eta.GetEtaUseCaseImpl
import fare2.FareApi
import fleet.FetchCurrentSelectedFleetByIdUseCase
import offerstore.OfferStoreImpl
import pricing.PriceRepositoryImpl
import vehicles.VehicleRepositoryImpl

/**
 * What a placed prebooking's vehicle list is built from, taken from the app-wide singletons: the
 * booking flow's edit screen ([PreBookingRouter.create]) and the history's edit screen
 * (app.history.prebook.HistoryEditVehicleList) each add only their own callbacks.
 */
class VehicleListDependencies(s: SingletonComponent) {
    val application = s.application
    val tracker = s.flowAnalyticsTrackerProvider.get()
    /**
     * Kept private so that callers reach the session only through the use cases built on it below.
     */
    private val session = s.bookingRepositoryProvider.get()
    private val currentBooking = FetchCurrentInMemoryBookingUseCaseImpl(session)
    private val fareRepository = s.fareRepositoryProvider.get()
    val fleetFetcher = FetchCurrentSelectedFleetByIdUseCase(fareRepository)
    val vehicles = VehicleRepositoryImpl(GetEtaUseCaseImpl(EtaDataSourceImpl(s.apiClient(EtaApi::class.java))), fareRepository)
    val currentOffer = CurrentOfferRepositoryImpl(currentBooking)
    /**
     * Offers are read through the FareApi client, built with OfferViewModels.FARE_CORPORATION_ID
     * and the app-wide fare store.
     */
    val prices = PriceRepositoryImpl(
        OfferStoreImpl(s.apiClient(FareApi::class.java), currentBooking, OfferViewModels.FARE_CORPORATION_ID, s.fareStoreProvider.get()),
    )
    val coupons = BookingCouponUseCaseImpl(currentBooking)
    val bookingDate = BookingDateUseCaseImpl(currentBooking)
    internal val saver = PlacedZenvaVelSaver(currentBooking, session)
    val fareFormatter = ContextPriceFormatter(application)
    val percentFormatter = ContextPercentFormatter(application)
    val priceFormatter = TipPriceFormatter()
    val config = s.configRepositoryProvider.get()
}
