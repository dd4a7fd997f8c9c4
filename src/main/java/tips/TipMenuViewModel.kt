package tips

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.PercentageFormatter
import app.format.PriceFormatter
import app.pricing.PriceEstimator
import app.result.Result
import app.result.UiState
import bookingdetails.TipOptionsItemModel
import com.belronex.passengerapp.presentation.base.BaseViewModel
import configuration.ConfigurationRepository
import ke.AmountModel
import ki.TipRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import monetary.TipType
import ni.TipRecommender

/**
 * Base of the default-tip menu: loads the passenger's default tip and the choices offered for its type, formats
 * them, and saves a chosen tip through the converter of its type (percentage or currency). Subclasses publish the
 * option list and react to the outcome.
 */
abstract class TipMenuViewModel(
    application: Application,
    private val tipFetcher: TipRepository,
    private val tipRecommender: TipRecommender,
    private val priceFormatter: PriceFormatter,
    private val percentFormatter: PercentageFormatter,
    private val percentageConverter: PriceEstimator,
    private val currencyConverter: PriceEstimator,
    private val configurationRepository: ConfigurationRepository,
) : BaseViewModel(application) {

    /** The option rows shown by the menu. */
    val tipOptionsLiveData = MutableLiveData<List<TipOptionsItemModel>>()

    /** The choices offered for the default tip's type. */
    var tips: List<AmountModel> = emptyList()
        private set

    /** The passenger's saved default tip (null until loaded or when it can't be read). */
    var defaultTip: AmountModel? = null
        private set

    private var currencyCode: String = ""

    /** Loads the currency, the default tip and the choices for its type, then publishes them. */
    open fun onRefresh() {
        // 2 while loading, 0 when done (as the custom tip menu does).
        updateVisibility(2)
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = configurationRepository.getCurrencyCode()
            defaultTip = when (val result = tipFetcher.fetchTip(true)) {
                is Result.Success -> result.data
                is Result.Error -> null
            }
            val type = defaultTip?.amount?.type?.takeIf { it != TipType.UNKNOWN } ?: TipType.PERCENTAGE
            tips = when (val result = tipRecommender.tipOptionsFor(type)) {
                is Result.Success -> result.data
                is Result.Error -> emptyList()
            }
            updateVisibility(0)
            publishTips(false)
        }
    }

    /** The text of [tip] in its type's unit (empty when there is none). */
    fun formatTip(tip: AmountModel?): String =
        when (tip?.amount?.type) {
            TipType.CURRENCY -> priceFormatter.formatPrice(tip.amount.amountAsType, currencyCode)
            TipType.PERCENTAGE -> percentFormatter.formatPercent(tip.amount.amountAsType?.toInt())
            else -> ""
        }

    /** Saves [tip] as the default tip; on success it becomes [defaultTip] and onTipUpdated runs, else onTipUpdateError. */
    fun applySelectedTip(tip: AmountModel) {
        val value = tip.amount.amountAsType ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val state = when (tip.amount.type) {
                TipType.PERCENTAGE -> percentageConverter.estimatePrice(value)
                TipType.CURRENCY -> currencyConverter.estimatePrice(value)
                else -> return@launch
            }
            when (state) {
                is UiState.UiIdle -> {
                    defaultTip = tip
                    onTipUpdated()
                }
                is UiState.UiError -> onTipUpdateError()
                else -> {}
            }
        }
    }

    /** The tip input got focus. */
    abstract fun onTipFocused()

    /** Saving the chosen tip failed. */
    abstract fun onTipUpdateError()

    /** The chosen tip was saved. */
    abstract fun onTipUpdated()

    /** Builds the option rows from [tips] and posts them to [tipOptionsLiveData]. */
    abstract fun publishTips(forceUpdate: Boolean)
}
