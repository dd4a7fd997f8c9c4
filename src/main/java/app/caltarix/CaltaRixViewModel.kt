package app.caltarix

import android.app.Application
import wb.CaltaRixLoadEvent
import wb.CaltaRixRefreshEvent
import wb.CaltaRixShownEvent
import lg.AnalyticsCardTracker
import lg.AnalyticsTracker
import resources.ResourceProvider
import configuration.ConfigurationRepository
import flight.FlightInfoValidator
import jj.FlightRepository
import rk.Navigation
import app.booking7.BookingDateUseCase
import app.common.flow.TipResultSource
import app.result.Result
import java.time.ZonedDateTime
import wb.CaltaRixSaveClickedEvent
import xi.TrackingRepository
import com.belronex.passengerapp.presentation.base.trackAsync
import androidx.lifecycle.viewModelScope
import app.ui2.getAppString
import fi.taksitampere.mobile.R
import kotlinx.coroutines.launch

/**
 * Adds analytics on top of CaltaRixViewModel2; the tracker goes only to this class, while the
 * other dependencies are passed to the parent constructor.
 */
class CaltaRixViewModel(application: Application, resourceProvider: ResourceProvider, flightRepository: FlightRepository, trackingRepository: TrackingRepository, bookingDate: BookingDateUseCase, navigation: Navigation, isLoading: TipResultSource<Boolean>?, timePicker: suspend (ZonedDateTime?) -> Result<ZonedDateTime>, submitHandler: (() -> Unit)?, submitCallback: () -> Unit, finishHandler: () -> Unit, analytics: AnalyticsCardTracker, validator: FlightInfoValidator, configurationRepository: ConfigurationRepository) :
CaltaRixViewModel2(application, resourceProvider, flightRepository, trackingRepository, bookingDate, navigation, validator, isLoading, configurationRepository, timePicker, submitHandler, submitCallback, finishHandler) {

    /**
     * Exposed as a plain field, typed as AnalyticsTracker though the constructor takes an
     * AnalyticsCardTracker.
     */
    @JvmField
    val analytics: AnalyticsTracker = analytics

    /**
     * Overrides only to record a load event; no call to the parent is made here.
     */
    public override fun loadInitialData() {
        trackAsync(analytics, CaltaRixLoadEvent)
    }

    public override fun refreshFlights() {
        trackAsync(analytics, CaltaRixRefreshEvent)
    }

    /**
     * Called from the dialog's onResume, so this fires again each time the dialog returns to the
     * foreground.
     */
    public override fun onShown() {
        trackAsync(analytics, CaltaRixShownEvent)
    }

    /** Records the save (or skip) of the flight details. */
    override fun onSaveClicked() {
        trackAsync(analytics, CaltaRixSaveClickedEvent)
    }

    /** The save button's tap ([RequestSendReference]) is recorded as a save. */
    fun onSendClicked() = onSaveClicked()

    /** Closing from the toolbar, after a send or a skip: the dialog's close callback. */
    override fun requestDismiss() = onCloseClick()
}
