package app.caltarix

import android.app.Application
import app.bindings.TimePickerAction
import app.bindings.CaltaRixSubmitHandler
import app.bindings.CaltaRixSubmitCallback
import app.bindings.CaltaRixDismissedAction
import wb.CaltaRixLoadEvent
import wb.CaltaRixRefreshEvent
import wb.CaltaRixShownEvent
import lg.AnalyticsCardTracker
import lg.AnalyticsTracker
import resources.ResourceProvider
import errors.ErrorMapper
import ng.MainRegistry
import configuration.ConfigurationRepository
import coroutines.CoroutineUtils
import rk.ActivityRegistry
import app.booking7.UserRegistry
import xi.AppRegistry
import com.belronex.passengerapp.presentation.base.trackAsync

/**
 * Adds analytics on top of CaltaRixViewModel2; the tracker goes only to this class, while the
 * other dependencies are passed to the parent constructor.
 */
internal class CaltaRixViewModel(application: Application, resourceProvider: ResourceProvider, errorMapper: ErrorMapper, appRegistry: AppRegistry, userRegistry: UserRegistry, activityRegistry: ActivityRegistry, mainRegistry: MainRegistry, timePicker: TimePickerAction, submitHandler: CaltaRixSubmitHandler, submitCallback: CaltaRixSubmitCallback, finishHandler: CaltaRixDismissedAction, analytics: AnalyticsCardTracker, coroutines: CoroutineUtils, configurationRepository: ConfigurationRepository) :
CaltaRixViewModel2(application, resourceProvider, errorMapper, appRegistry, userRegistry, activityRegistry, coroutines, mainRegistry, configurationRepository, timePicker, submitHandler, submitCallback, finishHandler) {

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
}
