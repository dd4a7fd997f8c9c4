package settip

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fi.taksitampere.mobile.R
import ke.AmountModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lg.AnalyticsTracker
import lg.AnalyticsTrackerImpl
import app.tip.DefaultTipFetcher
import ni.TipRecommender
import configuration.ConfigurationRepository
import tips.TipMenuViewModel
import app.bindings.DefaultTipDismissReference
import app.bindings.DefaultTipSaveReference
import app.monetary.CurrencyAmountConverter
import app.monetary.PercentageAmountConverter
import app.analytics.DefaultTipViewedEvent
import app.analytics.UpdateDefaultTipFailedEvent
import app.analytics.UpdateDefaultTipSucceededEvent
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.ui.components.ActionButton
import app.ui2.getAppString
import app.ui2.getFormattedString
import app.format.ContextPercentFormatter
import app.format.TipPriceFormatter
import bookingdetails.TipOptionType
import bookingdetails.TipOptionsItemModel

/**
 * ViewModel of the default tip menu
 *
 * @param application
 * @param tipFetcher default tip fetcher used for base class [TipMenuViewModel]
 * @param tipRecommender used for base class [TipMenuViewModel]
 * @param priceFormatter price formatter used for base class [TipMenuViewModel]
 * @param percentFormatter percent formatter used for base class [TipMenuViewModel]
 * @param percentageConverter used for base class [TipMenuViewModel]
 * @param currencyConverter used for base class [TipMenuViewModel]
 * @param configurationRepository used for base class [TipMenuViewModel]
 * @param eventTracker[AnalyticsTracker] responsible for sending events to analytics
 * @param onSave invoked when the other tip option is selected
 * @param onDismiss invoked when dismissal of the menu is requested
 */
class SetDefaultTipMenuViewModel(
    application: Application,
    tipFetcher: DefaultTipFetcher,
    tipRecommender: TipRecommender,
    priceFormatter: TipPriceFormatter,
    percentFormatter: ContextPercentFormatter,
    percentageConverter: PercentageAmountConverter,
    currencyConverter: CurrencyAmountConverter,
    configurationRepository: ConfigurationRepository,
    eventTracker: AnalyticsTrackerImpl,
    onSave: DefaultTipSaveReference,
    onDismiss: DefaultTipDismissReference
) : TipMenuViewModel(
    application,
    tipFetcher,
    tipRecommender,
    priceFormatter,
    percentFormatter,
    percentageConverter,
    currencyConverter,
    configurationRepository
) {

    val eventTracker: AnalyticsTracker = eventTracker
    val onSave: () -> Unit = onSave
    private val onDismiss: () -> Unit = onDismiss

    val tipTypesLiveData = MutableLiveData<ToolbarModel>()
    /**
     * Starts disabled; it is enabled only once the selection differs from defaultTip.
     */
    val saveButtonState = MutableLiveData<PrimaryButtonModel>().apply {
        value = PrimaryButtonModel(
            getAppString(R.string.default_tips_screen_save),
            isLoading = false,
            isEnabled = false,
            onClick = TipStateUpdater(this@SetDefaultTipMenuViewModel)
        )
    }

    /**
     * Null means no pick yet, so defaultTip counts as the selection.
     */
    var selectedTip: AmountModel? = null

    override fun onRefresh() {
        // The screen's title and its back arrow (as the custom tip menu's toolbar).
        tipTypesLiveData.postValue(ToolbarModel(
            title = getAppString(R.string.menu_screen_button_tip),
            toolbarNavigationIconModel = ActionButton(R.drawable.ic_arrow_left) { requestDismiss() }
        ))
        super.onRefresh()

        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(DefaultTipViewedEvent)
        }
    }

    override fun requestDismiss() {
        // Delegates to the injected dismiss callback; RequestDismissReference routes here.
        onDismiss()
    }

    override fun onTipFocused() {
        updateVisibility(View.VISIBLE)
    }

    override fun onTipUpdateError() {
        // Republishes the options to restore the list after the failed update.
        publishTips(true)

        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(UpdateDefaultTipFailedEvent)
        }
    }

    override fun onTipUpdated() {
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(UpdateDefaultTipSucceededEvent)
        }

        // Every option is enabled again after a successful update (the save disabled them). If there
        // are no options yet, null is posted.
        val updatedTipOptions = tipOptionsLiveData.value?.map { it.copy(isEnabled = true) }

        tipOptionsLiveData.postValue(updatedTipOptions)

        // After success the saved tip equals the default, so save is disabled.
        saveButtonState.postValue(
            saveButtonState.value?.copy(
                isLoading = false,
                isEnabled = false
            )
        )
    }

    override fun publishTips(forceUpdate: Boolean) {
        val currentTips = tips
        // Falls back to defaultTip so something is shown as selected before the user picks.
        val currentSelectedTip = selectedTip ?: defaultTip

        val discreteTips = mutableListOf<TipOptionsItemModel>()

        currentTips.forEachIndexed { index, tip ->
            val itemModel = TipOptionsItemModel(
                label = formatTip(tip),
                enabled = true,
                selected = tip == currentSelectedTip,
                onClick = TipSelectAction(this, tip, index),
                type = TipOptionType.TIP_VALUE
            )

            discreteTips.add(itemModel)
        }

        // With no tip options, no "other" entry is added and the list is empty.
        val updatedModelList = if (discreteTips.isNotEmpty()) {
            // The selected tip is custom when it is none of the available options
            val isDefaultTipCustom = currentTips.none { it == currentSelectedTip }

            // If the selected tip matches no option, the "other" entry shows its formatted value
            // and is the one marked selected.
            val customTipLabel = if (isDefaultTipCustom) {
                getFormattedString(R.string.elnoVia_screen_button_tips, formatTip(defaultTip))
            } else {
                getAppString(R.string.elnoVia_screen_tips_other_entry)
            }

            // Copies the list so the extra entry does not change discreteTips.
            val selectedTipItemList = ArrayList(discreteTips)

            val itemModel = TipOptionsItemModel(
                label = customTipLabel,
                enabled = true,
                selected = isDefaultTipCustom,
                onClick = TipResetAction(this),
                type = TipOptionType.TIP_OTHER
            )

            selectedTipItemList.add(itemModel)

            selectedTipItemList.toList()
        } else {
            emptyList()
        }

        tipOptionsLiveData.postValue(updatedModelList)

        // Same rule as TipSelectAction: save is enabled only when the selection differs from the
        // default.
        val isButtonEnabled = (selectedTip ?: defaultTip) != defaultTip
        saveButtonState.postValue(
            saveButtonState.value?.copy(
                isLoading = false,
                isEnabled = isButtonEnabled
            )
        )
    }
}
