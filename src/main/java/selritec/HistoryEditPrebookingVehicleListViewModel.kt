/*
 * Extends the shared vehicle list view model for editing a prebooking from history: three list
 * hooks report analytics events, and loadVehicles fills the offer list for a given fleet id.
 * Loading runs on the IO dispatcher and needs a current offer first. It then replaces the held
 * offers, reselects the current offer and publishes the list, or posts an error dialog event and
 * calls onFailure.
 */
package selritec

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.trackAsync
import app.bindings.OfferSelectedAction
import app.bindings.VehicleDismissedAction
import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerImpl
import app.booking7.BookingDateUseCaseImpl
import app.zenvavel.ZenvaVelSaver
import configuration.ConfigurationRepository
import app.core.OneShotEvent
import coupon.BookingCouponUseCaseImpl
import app.dialogs.GenericDialogErrorEvent
import app.booking.domain.OfferListModel
import app.analytics.VehicleTypeSelectedEvent
import app.analytics.VehicleTypeSelectorOpenedEvent
import app.analytics.VehicleTypeUpdatedEvent
import fleet.FetchCurrentSelectedFleetByIdUseCase
import app.format.ContextPercentFormatter
import app.format.TipPriceFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offers.VehicleListViewModel
import vehicle.VehicleFetcher
import bookings.BookingFetcher
import price.PriceFetcher
import app.result.Result
import fareformat.FareFormatterImpl

class HistoryEditPrebookingVehicleListViewModel(
    application: Application,
    analyticsTracker: AnalyticsTrackerImpl,
    fetchCurrentSelectedFleetByIdUseCase: FetchCurrentSelectedFleetByIdUseCase,
    passengerUseCase: VehicleFetcher,
    paymentUseCase: BookingFetcher,
    pricingUseCase: PriceFetcher,
    couponUseCase: BookingCouponUseCaseImpl,
    bookingDateUseCase: BookingDateUseCaseImpl,
    placedZenvaVelSaver: ZenvaVelSaver,
    vehicleTypeUseCase: FareFormatterImpl,
    percentFormatter: ContextPercentFormatter,
    tipPriceFormatter: TipPriceFormatter,
    configurationRepository: ConfigurationRepository,
    offerSelectedAction: OfferSelectedAction,
    vehicleDismissedAction: VehicleDismissedAction
) : VehicleListViewModel(application, passengerUseCase, fetchCurrentSelectedFleetByIdUseCase, paymentUseCase, pricingUseCase, couponUseCase, bookingDateUseCase,
    placedZenvaVelSaver, vehicleTypeUseCase, percentFormatter, tipPriceFormatter, configurationRepository, offerSelectedAction, vehicleDismissedAction) {

    /**
     * Kept here through the AnalyticsTracker interface, since the tracker is not among the
     * arguments handed to VehicleListViewModel; each of the three hooks below reports through it.
     */
    private val analyticsTracker: AnalyticsTracker = analyticsTracker

    override fun onConfirmStarted() {
        trackAsync(analyticsTracker, VehicleTypeUpdatedEvent)
    }

    override fun onOfferDeselected() {
        trackAsync(analyticsTracker, VehicleTypeSelectedEvent)
    }

    override fun onOffersLoaded() {
        trackAsync(analyticsTracker, VehicleTypeSelectorOpenedEvent)
    }

    fun loadVehicles(fleetId: String) {
        updateVisibility(2)
        viewModelScope.launch(Dispatchers.IO) {
            val currentOffer = fetchCurrentOffer()
            // With no current offer the coroutine just ends: nothing is fetched, published or
            // reported, and the visibility set above is left as it is.
            if (currentOffer == null) {
                return@launch
            }

            val fleetById = bookingRepository.fetchFleet(fleetId)
            if (fleetById is Result.ResultSuccess<*>) {
                // The success payload is read as an OfferListModel, and its offers become the new
                // list.
                val fleetList = fleetById.data as OfferListModel
                // Clearing before addAll makes a repeated load replace the list rather than append
                // to it, and selecting and publishing come after so they act on the new offers.
                offers.clear()
                offers.addAll(fleetList.offers)
                selectOffer(currentOffer)
                publishOffers()
            } else if (fleetById is Result.ResultError) {
                messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
                onFailure()
            }
        }
    }
}
