package offers

import analytics.AnalyticsCardTracker
import analytics.AnalyticsTracker
import android.app.Application
import app.bindings.OnOfferListDismissedRef
import app.bindings.OnOfferSelectedHandler
import app.booking7.BookingDateUseCaseImpl
import app.zenvavel.NotPlacedZenvaVelSaver
import bookings.BookingFetcher
import com.belronex.passengerapp.presentation.base.trackAsync
import configuration.ConfigurationRepository
import coupon.BookingCouponUseCaseImpl
import fleet.FetchCurrentSelectedFleetByIdUseCase
import app.format.ContextPercentFormatter
import app.format.TipPriceFormatter
import price.PriceFetcher
import tracking.OfferConfirmStarted
import tracking.OfferDeselected
import tracking.OffersLoaded
import vehicle.VehicleFetcher
import vehicleoffers.OfferFetcher

/**
 * Adds analytics to the shared vehicle list model. Every dependency goes unchanged to the base
 * class; only the tracker is kept here.
 */
class OffersViewModel(
    application: Application,
    tracker: AnalyticsCardTracker,
    fetchCurrentSelectedFleetByIdUseCase: FetchCurrentSelectedFleetByIdUseCase,
    fetchCurrentSelectedVehicleByIdUseCase: VehicleFetcher,
    fetchCurrentSelectedBookingByIdUseCase: BookingFetcher,
    priceFlowUseCase: PriceFetcher,
    bookingCouponUseCase: BookingCouponUseCaseImpl,
    bookingDateUseCase: BookingDateUseCaseImpl,
    saveZenvaVelUseCase: NotPlacedZenvaVelSaver,
    offerVehiclesFlow: OfferFetcher,
    displayContextPercentUseCase: ContextPercentFormatter,
    tipPriceFormatterUseCase: TipPriceFormatter,
    configurationRepository: ConfigurationRepository,
    onOfferSelectedFlow: OnOfferSelectedHandler,
    onOfferListDismissed: OnOfferListDismissedRef,
) : VehicleListViewModel(
    application,
    fetchCurrentSelectedFleetByIdUseCase = fetchCurrentSelectedFleetByIdUseCase,
    fetchCurrentSelectedVehicleByIdUseCase = fetchCurrentSelectedVehicleByIdUseCase,
    fetchCurrentSelectedBookingByIdUseCase = fetchCurrentSelectedBookingByIdUseCase,
    priceFlowUseCase = priceFlowUseCase,
    bookingCouponUseCase = bookingCouponUseCase,
    bookingDateUseCase = bookingDateUseCase,
    saveZenvaVelUseCase = saveZenvaVelUseCase,
    offerVehiclesFlow = offerVehiclesFlow,
    displayContextPercentUseCase = displayContextPercentUseCase,
    tipPriceFormatterUseCase = tipPriceFormatterUseCase,
    configurationRepository = configurationRepository,
    onOfferSelectedFlow = onOfferSelectedFlow,
    onOfferListDismissed = onOfferListDismissed,
) {

    // Despite its name, this holds the analytics tracker that receives the offer events below.
    val screenArgs: AnalyticsTracker = tracker

    // Each hook sends exactly one event asynchronously, so UI callbacks are not held up by
    // tracking.
    override fun onOfferDeselected() {
        trackAsync(screenArgs, OfferDeselected)
    }

    override fun onOffersLoaded() {
        trackAsync(screenArgs, OffersLoaded)
    }

    override fun onConfirmStarted() {
        trackAsync(screenArgs, OfferConfirmStarted)
    }
}
