/*
 * Drives the custom tip menu by overriding hooks of SetTipViewModel: it supplies the title and
 * initial text, publishes a two-entry tip-type picker (currency and percentage), and sends
 * analytics events. The picker list is rebuilt after loading, after a tip-type change and when
 * initial input is set, and is exposed through tipGroupsLiveData. The submit hooks only fire
 * tracking events and change no state. No hook here calls trackPageView, so the viewed event is
 * sent only when it is invoked explicitly.
 */
package settip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.DensityUtils
import app.payment.AmountLimitValidator
import de.TipType
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lg.AnalyticsTracker
import lg.AnalyticsTrackerImpl
import app.tip.DefaultTipFetcher
import configuration.ConfigurationRepository
import coroutines.CoroutineUtils
import app.bindings.CustomTipDismissReference
import app.monetary.CurrencyAmountConverter
import app.monetary.PercentageAmountConverter
import app.analytics.CustomTipSaveFailed
import app.analytics.CustomTipSaveSelected
import app.analytics.CustomTipSaveSuccess
import app.analytics.CustomTipViewed
import app.ui2.getAppString
import bookingdetails.TipOptionsItemModel

/**
 * ViewModel of the custom tip menu
 *
 * @param application
 * @param tipFetcher used for base class [SetTipViewModel]
 * @param percentageConverter used for base class [SetTipViewModel]
 * @param currencyConverter used for base class [SetTipViewModel]
 * @param percentageInputFormatter used for base class [SetTipViewModel]
 * @param amountInputFormatter used for base class [SetTipViewModel]
 * @param amountLimitValidator used for base class [SetTipViewModel]
 * @param eventTracker[AnalyticsTracker] responsible for sending events to analytics
 * @param configurationRepository used for base class [SetTipViewModel]
 * @param onDismiss used for base class [SetTipViewModel]
 */
class SetCustomTipMenuViewModel(
    application: Application,
    tipFetcher: DefaultTipFetcher,
    percentageConverter: PercentageAmountConverter,
    currencyConverter: CurrencyAmountConverter,
    percentageInputFormatter: TipPercentageInputFormatter,
    amountInputFormatter: TipAmountInputFormatter,
    amountLimitValidator: AmountLimitValidator,
    eventTracker: AnalyticsTrackerImpl,
    configurationRepository: ConfigurationRepository,
    onDismiss: CustomTipDismissReference
) : SetTipViewModel(
    application,
    tipFetcher,
    percentageConverter,
    currencyConverter,
    percentageInputFormatter,
    amountInputFormatter,
    amountLimitValidator,
    configurationRepository,
    onDismiss
) {

    private val eventTracker: AnalyticsTracker = eventTracker

    /**
     * Has no value until buildTipOptions first posts; observers then receive the currency and
     * percentage entries.
     */
    val tipGroupsLiveData = MutableLiveData<List<TipOptionsItemModel>>()

    override fun getInitialAmount(): String = getAppString(R.string.custom_tips_screen_save)

    override fun getTitle(): String = getAppString(R.string.custom_tips_screen_placeholder)

    override fun onLoadComplete() {
        buildTipOptions(true)
    }

    override fun onTipTypeChanged() {
        buildTipOptions(true)
    }

    /**
     * Entries are enabled only when initial input is off: true posts disabled entries and false
     * posts enabled ones, in both cases before the base class handles the flag.
     */
    override fun setInitialInput(value: Boolean) {
        buildTipOptions(!value)
        super.setInitialInput(value)
    }

    /**
     * Tracking runs on Dispatchers.IO inside viewModelScope, so submission does not wait for it,
     * and pending sends are cancelled when the view model is cleared.
     */
    override fun onBeforeSubmit() {
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(CustomTipSaveSelected)
        }
    }

    override fun onSubmitError() {
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(CustomTipSaveFailed)
        }
    }

    override fun onSubmitSuccess() {
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(CustomTipSaveSuccess)
        }
    }

    /**
     * Selection follows the current tipType. For example, with PERCENTAGE and enabled false, both
     * entries are disabled and only the percentage entry is marked selected. Each click passes its
     * own type to setTipType.
     */
    fun buildTipOptions(enabled: Boolean) {
        val initialList = listOf(
            TipOptionsItemModel(
                label = getAppString(R.string.tip_type_currency_label),
                subLabel = suffixFor(TipType.CURRENCY),
                enabled = enabled,
                selected = tipType == TipType.CURRENCY,
                onClick = { setTipType(TipType.CURRENCY) }
            ),
            TipOptionsItemModel(
                label = getAppString(R.string.tip_type_percentage_label),
                subLabel = suffixFor(TipType.PERCENTAGE),
                enabled = enabled,
                selected = tipType == TipType.PERCENTAGE,
                onClick = { setTipType(TipType.PERCENTAGE) }
            )
        )

        // postValue may be called from any thread. If several lists are posted before the main
        // thread handles them, observers receive only the last one.
        tipGroupsLiveData.postValue(initialList)
    }

    fun trackPageView() {
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(CustomTipViewed)
        }
    }
}
