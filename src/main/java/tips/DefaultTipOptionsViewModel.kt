/*
 * Keeps a tip screen's state: the offered tip options, the tip currently set and the currency
 * code, all loaded on the IO dispatcher. Amounts are formatted as currency or percent by type.
 * Changing a tip runs the matching price estimator and then re-reads the set tip. Subclasses
 * report loading and react to success or failure through the open and abstract hooks.
 */
package tips

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.ContextPercentFormatter
import app.format.TipPriceFormatter
import app.pricing.PriceEstimator
import app.result.Result
import app.result.UiState
import bookingdetails.TipOptionsItemModel
import com.belronex.passengerapp.presentation.base.BaseViewModel
import monetary.TipType
import tipmodel.AmountModel
import tipsetting.TipRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tipvalues.TipValuesRepository
import configuration.ConfigurationRepository

abstract class DefaultTipOptionsViewModel(
    application: Application,
    val tipRepository: TipRepository,
    val tipValuesRepository: TipValuesRepository,
    val currencyFormatter: TipPriceFormatter,
    val percentFormatter: ContextPercentFormatter,
    val percentTipCalculator: PriceEstimator,
    val fixedTipCalculator: PriceEstimator,
    val configurationRepository: ConfigurationRepository
) : BaseViewModel(application) {

    /**
     * Empty until the init coroutine returns; a formatTipAmount call made before then formats
     * currency with an empty code.
     */
    private var currencyCode: String = ""
    /**
     * Null before the first fetch and after any fetch that returned an error.
     */
    private var selectedTip: AmountModel? = null

    protected val tipValues = arrayListOf<TipOptionsItemModel>()

    val tipValuesLiveData = MutableLiveData<List<TipOptionsItemModel>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = configurationRepository.getCurrencyCode()
        }
    }

    suspend fun fetchSetTipValue() {
        // Passes false to fetchTip; an Error result discards the previous selection instead of
        // keeping it.
        selectedTip = when (val result = tipRepository.fetchTip(false)) {
            is Result.Success -> result.data
            is Result.Error -> null
        }
    }

    suspend fun fetchTipValues() {
        // On success the list is replaced wholesale; on error the previous options stay as they
        // were.
        when (val result = tipValuesRepository.fetchTipValues()) {
            is Result.Success -> {
                tipValues.clear()
                tipValues.addAll(result.data)
            }
            is Result.Error -> {
                // TODO: Not implemented yet
            }
        }
    }

    open fun refresh() {
        // Runs the two fetches in order, options first and then the set tip; refresh itself
        // returns at once.
        viewModelScope.launch(Dispatchers.IO) {
            fetchTipValues()
            fetchSetTipValue()
        }.invokeOnCompletion { cause ->
            setLoading(false)
            // The completion handler runs whether the job finished, threw or was cancelled, so
            // loading is always turned off; cause is non-null only for a throw or cancellation,
            // and only then is onRefreshFailed called.
            if (cause != null) {
                onRefreshFailed()
            }
        }
    }

    fun formatTipAmount(amountModel: AmountModel?): String {
        // A null model, amount or type falls to the last branch and yields an empty string; for
        // PERCENTAGE, toInt drops any fractional part, so 12.7 is formatted as 12.
        return when (amountModel?.amount?.type) {
            TipType.CURRENCY -> {
                currencyFormatter.formatPrice(
                    price = amountModel.amount.amountAsType,
                    currencyCode = currencyCode
                )
            }
            TipType.PERCENTAGE -> {
                percentFormatter.formatPercent(amountModel.amount.amountAsType?.toInt())
            }
            TipType.UNKNOWN, null -> {
                ""
            }
        }
    }

    protected open fun onTipUpdated() {
        return
    }

    protected open fun onUpdateFailed() {
        setLoading(false)
    }

    protected open fun onRefreshFailed() {
        return
    }

    protected abstract fun setLoading(isLoading: Boolean)

    open fun updateTip(amountModel: AmountModel?) {
        // Returns without launching anything when the model, amount or value is null; otherwise
        // the value is widened to Double, so 5 becomes 5.0.
        val value = amountModel?.amount?.amountAsType?.toDouble() ?: return

        viewModelScope.launch(Dispatchers.IO) {
            // The type picks the estimator: CURRENCY uses the fixed one and PERCENTAGE the percent
            // one, while UNKNOWN or null ends the coroutine without calling either hook.
            val result = when (amountModel.amount?.type) {
                TipType.CURRENCY -> fixedTipCalculator.estimatePrice(value)
                TipType.PERCENTAGE -> percentTipCalculator.estimatePrice(value)
                TipType.UNKNOWN, null -> return@launch
            }

            when (result) {
                is UiState.UiIdle -> {
                    // Re-reads the set tip before notifying, so the stored selection already
                    // reflects the change when onTipUpdated runs.
                    fetchSetTipValue()
                    onTipUpdated()
                }
                is UiState.UiError -> {
                    // The default onUpdateFailed only clears loading; nothing is retried.
                    onUpdateFailed()
                }
            }
        }
    }
}
