/*
 * Backs the vehicle list opened while editing a prebooking. Every collaborator goes unchanged to
 * VehicleListViewModel, which does the loading, selection and confirming, and onDismissed is
 * handed to it as onFailure. The class adds only three hooks that the base calls, each passing one
 * analytics event to trackAsync with the tracker field. The companion's create gathers the
 * collaborators from the singleton component through VehicleListDependencies, so callers supply
 * only the two callbacks.
 */
package app.booking.prebooking

import analytics.AnalyticsCardTracker
import analytics.AnalyticsTracker
import android.app.Application
import app.analytics.VehicleTypeSelectedEvent
import app.analytics.VehicleTypeSelectorOpenedEvent
import app.analytics.VehicleTypeUpdatedEvent
import app.booking.domain.DomainOffer
import app.booking7.BookingDateUseCaseImpl
import app.di4.SingletonComponent
import app.format.ContextPercentFormatter
import app.format.TipPriceFormatter
import app.zenvavel.PlacedZenvaVelSaver
import app.zenvavel.ZenvaVelSaver
import bookings.BookingFetcher
import com.belronex.passengerapp.presentation.base.trackAsync
import configuration.ConfigurationRepository
import coupon.BookingCouponUseCaseImpl
import fareformat.FareFormatterImpl
import fleet.FetchCurrentSelectedFleetByIdUseCase
import offers.VehicleListViewModel
import price.PriceFetcher
import vehicle.VehicleFetcher

/**
 * The edit-prebooking screen's vehicle list: the vehicles of one fleet among the offers of the
 * prebooking's route, the prebooking's offer selected. A confirmed choice becomes the offer of the
 * placed prebooking held in memory ([PlacedZenvaVelSaver]); the edit screen then re-reads it
 * ([onOfferSelected]) and the list closes ([onFailure]).
 */
class PreBookingRouter(
    application: Application,
    tracker: AnalyticsCardTracker,
    fleetFetcher: FetchCurrentSelectedFleetByIdUseCase,
    vehicleFetcher: VehicleFetcher,
    currentOfferFetcher: BookingFetcher,
    priceFetcher: PriceFetcher,
    couponUseCase: BookingCouponUseCaseImpl,
    bookingDateUseCase: BookingDateUseCaseImpl,
    zenvaVelSaver: ZenvaVelSaver,
    fareFormatter: FareFormatterImpl,
    percentFormatter: ContextPercentFormatter,
    priceFormatter: TipPriceFormatter,
    configurationRepository: ConfigurationRepository,
    onOfferSelected: (DomainOffer) -> Unit,
    onDismissed: () -> Unit,
) : VehicleListViewModel(
    application,
    bookingRepository = fleetFetcher,
    vehicleRepository = vehicleFetcher,
    currentOfferRepository = currentOfferFetcher,
    priceRepository = priceFetcher,
    couponUseCase = couponUseCase,
    bookingDateUseCase = bookingDateUseCase,
    zenvaVelSaver = zenvaVelSaver,
    fareFormatter = fareFormatter,
    percentFormatter = percentFormatter,
    priceFormatter = priceFormatter,
    configurationRepository = configurationRepository,
    onOfferSelected = onOfferSelected,
    onFailure = onDismissed,
) {
    /**
     * The constructor parameter is not a property, so the hooks read this field instead. The
     * assignment compiles only because an AnalyticsCardTracker can be used as an AnalyticsTracker.
     */
    private val tracker: AnalyticsTracker = tracker

    /**
     * Sends VehicleTypeUpdatedEvent when the base starts a confirm; it adds no work to the confirm
     * itself.
     */
    override fun onConfirmStarted() {
        trackAsync(tracker, VehicleTypeUpdatedEvent)
    }

    /**
     * Sends VehicleTypeSelectedEvent when the base reports that an offer was deselected.
     */
    override fun onOfferDeselected() {
        trackAsync(tracker, VehicleTypeSelectedEvent)
    }

    /**
     * Sends VehicleTypeSelectorOpenedEvent once the base reports that the offers are loaded.
     */
    override fun onOffersLoaded() {
        trackAsync(tracker, VehicleTypeSelectorOpenedEvent)
    }

    companion object {
        /** Builds the list from the app-wide singletons, as the offer screen's list is built. */
        @JvmStatic
        fun create(
            s: SingletonComponent,
            onOfferSelected: (DomainOffer) -> Unit,
            onDismissed: () -> Unit,
        ): PreBookingRouter {
            // The singletons are read once into this local holder and used only for this one list.
            val d = VehicleListDependencies(s)
            // Arguments are positional and must follow the constructor's order: d.vehicles fills
            // vehicleFetcher, d.currentOffer fills currentOfferFetcher and d.config fills
            // configurationRepository.
            return PreBookingRouter(
                d.application, d.tracker, d.fleetFetcher, d.vehicles, d.currentOffer, d.prices, d.coupons, d.bookingDate,
                d.saver, d.fareFormatter, d.percentFormatter, d.priceFormatter, d.config,
                onOfferSelected,
                onDismissed,
            )
        }
    }
}
