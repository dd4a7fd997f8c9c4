/*
 * View model for the offer list. It hands all its dependencies to VehicleListViewModel under the
 * base's own parameter names and adds only analytics. The names do not match one to one: the fleet
 * fetcher becomes bookingRepository, the booking fetcher becomes currentOfferRepository, and the
 * dismissed-list reference becomes onFailure. Each of the three overridden hooks sends one
 * tracking event through trackAsync: a deselected offer, a loaded offer list, or the start of
 * confirmation.
 */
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
import fareformat.FareFormatterImpl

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
    fareFormatter: FareFormatterImpl,
    displayContextPercentUseCase: ContextPercentFormatter,
    tipPriceFormatterUseCase: TipPriceFormatter,
    configurationRepository: ConfigurationRepository,
    onOfferSelectedFlow: OnOfferSelectedHandler,
    onOfferListDismissed: OnOfferListDismissedRef,
) : VehicleListViewModel(
    application,
    bookingRepository = fetchCurrentSelectedFleetByIdUseCase,
    vehicleRepository = fetchCurrentSelectedVehicleByIdUseCase,
    currentOfferRepository = fetchCurrentSelectedBookingByIdUseCase,
    priceRepository = priceFlowUseCase,
    couponUseCase = bookingCouponUseCase,
    bookingDateUseCase = bookingDateUseCase,
    zenvaVelSaver = saveZenvaVelUseCase,
    fareFormatter = fareFormatter,
    percentFormatter = displayContextPercentUseCase,
    priceFormatter = tipPriceFormatterUseCase,
    configurationRepository = configurationRepository,
    onOfferSelected = onOfferSelectedFlow,
    onFailure = onOfferListDismissed,
) {

    /**
     * The card tracker is held as the general AnalyticsTracker type and is the tracker every event
     * here goes to.
     */
    val screenArgs: AnalyticsTracker = tracker

    /**
     * Sends the deselect event through trackAsync rather than tracking it directly in this call.
     */
    override fun onOfferDeselected() {
        trackAsync(screenArgs, OfferDeselected)
    }

    /**
     * Sends the loaded event the same way, each time the base calls this hook.
     */
    override fun onOffersLoaded() {
        trackAsync(screenArgs, OffersLoaded)
    }

    /**
     * ComposeDialogFragment calls this on every resume, so one open dialog can send this event
     * several times.
     */
    override fun onConfirmStarted() {
        trackAsync(screenArgs, OfferConfirmStarted)
    }
}
