package app.promocodes

import app.bindings.OnCouponSelectedRef
import app.bindings.OnCouponsDismissedRef
import app.coupon2.SelectedCouponSetter
import app.coupon3.CouponApi
import app.coupon3.CouponNetworkDataSource
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.di4.SingletonComponent
import app.di4.ViewModelFactory
import app.format.ContextPercentFormatter
import app.format.ContextPriceFormatter
import app.format.MonthDayDateFormatter
import app.navigation2.PlaceBookingCoordinatorImpl
import app.offer.OfferViewModelImpl
import app.result.Result
import coupons.CouponRepositoryImpl
import coupons.CouponUseCaseImpl
import currentoffer.CurrentOfferRepository
import currentoffer.CurrentOfferRepositoryImpl

/**
 * Builds the offer screen's coupon list view model from the app-wide singletons: the coupons come
 * from the backend (GET /v1/coupons, POST /v2/coupons), a chosen coupon goes on the booking being made
 * through the booking coordinator's coupon setter, closing goes to the coordinator, and the offer
 * screen's view model reads the booking's coupon again (its fare and coupon label).
 */
object OfferCouponListViewModels {

    @JvmStatic
    fun factory(
        s: SingletonComponent,
        coordinator: PlaceBookingCoordinatorImpl,
        offer: () -> OfferViewModelImpl,
    ): ViewModelFactory<OfferCouponListViewModel> = ViewModelFactory { create(s, coordinator, offer()) }

    @JvmStatic
    fun create(s: SingletonComponent, coordinator: PlaceBookingCoordinatorImpl, offer: OfferViewModelImpl): OfferCouponListViewModel {
        val application = s.application
        val currentBooking = FetchCurrentInMemoryBookingUseCaseImpl(s.bookingRepositoryProvider.get())
        val currentOffer = CurrentOfferRepositoryImpl(currentBooking)
        val couponService = CouponNetworkDataSource(s.apiClient(CouponApi::class.java))
        return OfferCouponListViewModel(
            application,
            couponService,
            MonthDayDateFormatter(application),
            ContextPercentFormatter(application),
            ContextPriceFormatter(application),
            OnCouponsDismissedRef(coordinator),
            s.flowAnalyticsTrackerProvider.get(),
            CouponRepositoryImpl(couponService, currentOffer, CouponUseCaseImpl(currentBooking)),
            forCurrentOffer(coordinator.paymentMethodPicker, currentOffer),
            currentOffer,
            s.configRepositoryProvider.get(),
            OnCouponSelectedRef(offer),
        )
    }

    /**
     * The coordinator's coupon setter, a coupon added on this screen (not yet marked with a fleet)
     * being marked with the fleet of the booking's offer, the one it is chosen for.
     */
    private fun forCurrentOffer(setter: SelectedCouponSetter, currentOffer: CurrentOfferRepository) =
        SelectedCouponSetter { coupon ->
            val fleetId = (currentOffer.getCurrentOffer(null) as? Result.ResultSuccess)?.data?.fleetId
            setter(if (coupon != null && coupon.offerId == null) coupon.copy(offerId = fleetId) else coupon)
        }
}
