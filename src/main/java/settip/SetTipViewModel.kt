/*
 * Backs a tip-entry screen where the user enters a tip either as a currency amount or as a
 * percentage, and submits it through one of two PriceEstimator instances. loadTip fetches the
 * stored tip, records it as the baseline, and then calls setTipType to render it. Each keystroke
 * goes through onAmountInput: the raw text is stripped of its symbol, passed to a PriceFormatter
 * for the active type, and stored in currencyInput or percentageInput. The text is then
 * redecorated by applySuffix, and the submit button is enabled only when canSubmitTip accepts the
 * result. Subclasses supply the title, the initial button label and hooks around submission.
 */
package settip

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.payment.AmountLimitValidator
import app.pricing.PriceEstimator
import app.pricing.format.PriceFormatter
import app.result.Result
import app.result.UiState
import app.ui2.getAppString
import app.ui.components.ActionButton
import monetary.TipType
import fi.taksitampere.mobile.R
import tips.TipRepository
import configuration.ConfigurationRepository
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

abstract class SetTipViewModel(
    application: Application,
    private val tipRepository: TipRepository,
    private val currencyTipSubmitter: PriceEstimator,
    private val percentageTipSubmitter: PriceEstimator,
    private val tipAnalytics: PriceFormatter,
    private val tipLogger: PriceFormatter,
    private val tipValidator: AmountLimitValidator,
    private val configurationRepository: ConfigurationRepository,
    private val dismissAction: (() -> Unit)?
) : BaseViewModel(application) {

    /**
     * Holds both the displayed text, including its currency or percentage symbol, and the cursor
     * position; applySuffix is its only writer here.
     */
    val amountFieldState = mutableStateOf(TextFieldValue())

    val toolbarState = MutableLiveData<ToolbarModel>()
    val screenState: MutableLiveData<PrimaryButtonModel>

    /**
     * While true, the next onAmountInput replaces the field content with the single typed
     * character instead of editing the existing text.
     */
    private var isInitialInput = true
    /**
     * The two inputs are kept separately, so switching type with setTipType restores what was last
     * entered for that type.
     */
    private var percentageInput: String? = null
    private var currencyInput: String? = null
    /**
     * The values loaded by loadTip form the baseline that canSubmitTip compares against; they stay
     * null if the fetch fails.
     */
    private var initialTipType: TipType? = null
    private var initialTipValue: Double? = null
    private var tipValue: Double? = null
    protected var tipType: TipType? = null
        private set

    /**
     * Stays empty until the IO launch in init completes, and until then suffixFor gives no
     * currency symbol.
     */
    private var currencyCode: String = ""

    /**
     * For currency, a symbol longer than one character is cut down to its last character (a
     * two-character symbol yields only its second), so the prefix stays one character wide.
     */
    fun suffixFor(tipType: TipType?) = when (tipType) {
        TipType.PERCENTAGE -> getAppString(R.string.generic_percentage)
        TipType.CURRENCY -> currencyCode.takeIf { it.isNotEmpty() }?.let { Currency.getInstance(it).symbol }?.let {
            if (it.length > 1) {
                it.last().toString()
            } else it
        }.orEmpty()

        else -> ""
    }

    /**
     * Currency text gets the symbol as a prefix and percentage text gets it as a suffix, each
     * added only if not already present. The cursor is set at the end, or one character before the
     * end for percentage so typing lands in front of the trailing sign.
     */
    fun applySuffix(input: String?) {
        var inputText = input.orEmpty()
        when (tipType) {
            TipType.CURRENCY -> {
                if (!inputText.startsWith(suffixFor(tipType))) {
                    inputText = suffixFor(tipType) + inputText
                }
            }

            TipType.PERCENTAGE -> {
                if (!inputText.endsWith(suffixFor(tipType))) {
                    inputText += suffixFor(tipType)
                }
            }

            else -> {}
        }

        //Set Cursor Selection
        val textRange = if (tipType == TipType.PERCENTAGE) {
            TextRange(inputText.length - 1, inputText.length - 1)
        } else {
            TextRange(inputText.length, inputText.length)
        }

        amountFieldState.value = TextFieldValue(text = inputText, selection = textRange)
    }

    /**
     * Returns false when neither the type nor the value differs from the loaded baseline; for
     * example, loaded PERCENTAGE 10.0 and a re-typed 10 keeps the button disabled. Otherwise, the
     * type's stored input is parsed and checked against that type's limit by tipValidator.
     */
    fun canSubmitTip(): Boolean {
        val enabled = tipType != initialTipType || initialTipValue != tipValue

        return if (!enabled) false else {
            when (tipType) {
                TipType.CURRENCY -> {
                    val value = currencyInput?.let {
                        // Currency input is parsed with a dot-decimal number format, matching the
                        // stored input regardless of the device locale.
                        NumberFormat.getInstance(Locale.US).parse(it)?.toDouble()
                    }
                    tipValidator.isWithinCurrencyLimit(value)
                }

                TipType.PERCENTAGE -> {
                    val value = percentageInput?.toIntOrNull()
                    tipValidator.isWithinPercentageLimit(value)
                }

                else -> false
            }
        }
    }

    /**
     * The formatter receives the old and new text plus the resource maximum and returns the
     * accepted text, or null to reject it. On null, nothing changes and the previous currencyInput
     * is returned, so the caller redraws the old value.
     */
    fun updateCurrencyAmount(previousAmount: String, newAmount: String): String? {
        tipLogger.formatPriceLine(
            previousAmount, newAmount,
            getApplication<PassengerAppApplication>().resources
                .getInteger(R.integer.currency_max_amount), currencyCode
        )?.let {
            currencyInput = it
            tipValue = it.toDoubleOrNull()
            applySuffix(currencyInput)
        }
        return currencyInput
    }

    /**
     * Same flow as updateCurrencyAmount, but it uses the percentage maximum and stores the result
     * in percentageInput.
     */
    fun updatePercentageAmount(previousAmount: String, newAmount: String): String? {
        tipAnalytics.formatPriceLine(previousAmount, newAmount,
            getApplication<PassengerAppApplication>().resources
                .getInteger(R.integer.percentage_max_amount), currencyCode)?.let {
            percentageInput = it
            tipValue = it.toDoubleOrNull()
            applySuffix(percentageInput)
        }
        return percentageInput
    }

    /**
     * Treats the input as a fresh entry with an empty previous value; a null amount becomes "0",
     * which is why a type with no stored input shows zero.
     */
    fun updateTipAmount(amount: String?): String? =
        when (tipType) {
            TipType.CURRENCY -> updateCurrencyAmount("", amount ?: "0")
            TipType.PERCENTAGE -> updatePercentageAmount("", amount ?: "0")
            else -> null
        }

    /**
     * Copies the current button model, so if screenState has no value a null is posted.
     */
    open fun setLoading(isLoading: Boolean) {
        screenState.postValue(screenState.value?.copy(
            isLoading = isLoading
        ))
    }

    /**
     * screenState is built here because its click handler needs the subclass label from
     * getInitialAmount and the submit logic below.
     */
    init {
        val title = getInitialAmount()
        screenState = MutableLiveData(
            PrimaryButtonModel(
                title = title,
                isLoading = false,
                isEnabled = false
            ) {
                // Submission runs on IO. Percentage input must parse as an integer and currency
                // input as a dot-decimal number; otherwise nothing is sent. UiIdle counts as
                // success: it clears the input, notifies the subclass and dismisses. UiError posts
                // a generic error dialog, and any other state is ignored.
                onBeforeSubmit()
                setLoading(true)
                val shouldDismiss = true
                viewModelScope.launch(Dispatchers.IO) {
                    if (tipType == TipType.PERCENTAGE) {
                        percentageInput?.toIntOrNull()?.let {
                            val priceState = currencyTipSubmitter.estimatePrice(it.toDouble())
                            when (priceState) {
                                is UiState.UiIdle -> {
                                    percentageInput = null
                                    onSubmitSuccess()
                                    if (shouldDismiss) {
                                        requestDismiss()
                                    }
                                }

                                is UiState.UiError -> {
                                    onSubmitError()
                                    messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
                                }

                                else -> {}
                            }
                        }
                    } else if (tipType == TipType.CURRENCY) {
                        currencyInput?.let { parseToNumber ->
                            NumberFormat.getInstance(Locale.US)
                                .parse(parseToNumber)?.toDouble()
                                ?.let {
                                    val priceState =
                                        percentageTipSubmitter.estimatePrice(it)
                                    when (priceState) {
                                        is UiState.UiIdle -> {
                                            currencyInput = null
                                            onSubmitSuccess()
                                            if (shouldDismiss) {
                                                requestDismiss()
                                            }
                                        }

                                        is UiState.UiError -> {
                                            onSubmitError()
                                            messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
                                        }

                                        else -> {}
                                    }
                                }
                        }
                    }
                }.invokeOnCompletion { setLoading(false) }
            }
        )
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = configurationRepository.getCurrencyCode()
        }
    }

    abstract fun getInitialAmount(): String
    abstract fun getTitle(): String?
    abstract fun onBeforeSubmit()
    abstract fun onSubmitSuccess()
    abstract fun onSubmitError()

    open fun onLoadComplete() {}
    /**
     * With no dismissAction supplied, dismissing does nothing.
     */
    final override fun requestDismiss() {
        dismissAction?.invoke()
    }

    open fun onTipTypeChanged() {}

    /** Whether the next keystroke is the first since the menu opened (it replaces the field). */
    open fun setInitialInput(value: Boolean) {
        isInitialInput = value
    }

    /**
     * Posts the toolbar first, then sets visibility to 2 while fetching and back to 0 after either
     * result. On success the fetched type and value become both the current state and the
     * baseline. On error the type falls back to PERCENTAGE with no baseline, so any valid entry
     * becomes submittable.
     */
    fun loadTip() {
        toolbarState.postValue(ToolbarModel(
            title = getTitle()?.capitalize(),
            toolbarNavigationIconModel = ActionButton(R.drawable.ic_arrow_left) { requestDismiss() }
        ))
        updateVisibility(2)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = tipRepository.fetchTip(true)) {
                is Result.Success -> {
                    tipType = result.data.amount.type
                    tipValue = result.data.amount.amountAsType?.toDouble()
                    initialTipType = tipType
                    initialTipValue = tipValue
                    updateTipAmount(result.data.amount.amountAsType.toString())
                    updateVisibility(0)
                }

                is Result.Error -> {
                    tipType = TipType.PERCENTAGE
                    updateVisibility(0)
                }
            }
            // Both hooks run on the IO coroutine after the fetch. setTipType redraws the field and
            // recomputes the button state for the resolved type.
            onLoadComplete()
            tipType?.let { setTipType(it) }
        }
    }

    /**
     * In initial mode the whole field is replaced by the newly typed character. For currency, the
     * last character is read, so "€57" becomes "0.7". For percentage, the character before the
     * trailing sign is read, so "103%" becomes "3"; text shorter than two characters falls back to
     * "0".
     */
    fun onAmountInput(amountInput: String) {
        var amount = amountInput
        if (isInitialInput) {
            isInitialInput = false
            when (tipType) {
                TipType.CURRENCY -> {
                    amount = if (amount.isEmpty()) amount else
                        "0." + amount.subSequence(amount.length - 1, amount.length).toString()
                }

                TipType.PERCENTAGE -> {
                    amount = try {
                        amount.subSequence(amount.length - 2, amount.length - 1)
                            .toString()
                    } catch (exception: StringIndexOutOfBoundsException) {
                        "0"
                    }
                }

                else -> {}
            }
        }

        //Remove any suffix i.e $, %
        val amountText = amount.replace(suffixFor(tipType), "")

        val previousAmount =
            amountFieldState.value.text.replace(suffixFor(tipType), "")

        if (amountText.isNotBlank()) {
            when (tipType) {
                TipType.CURRENCY -> {
                    updateCurrencyAmount(previousAmount, amountText)?.run {
                        applySuffix(this)
                    }
                }

                TipType.PERCENTAGE -> {
                    // Only digits are passed on, and a previous value of "0" counts as empty so
                    // the typed digit replaces the zero placeholder.
                    val v = amountText.filter { it.isDigit() }
                    updatePercentageAmount(
                        if (previousAmount != "0") previousAmount else "", v
                    )?.run {
                        applySuffix(this)
                    }
                }

                else -> {}
            }
        } else {
            // Clearing the field resets the active type to "0" instead of leaving it blank.
            when (tipType) {
                TipType.CURRENCY -> updateCurrencyAmount("", "0")
                TipType.PERCENTAGE -> updatePercentageAmount("", "0")
                else -> {}
            }
        }

        // The button state is recomputed after every keystroke, including rejected ones.
        with(screenState) {
            postValue(value?.copy(isEnabled = canSubmitTip()))
        }
    }

    /**
     * Restores the new type's own stored input into the field, or "0" if there is none, then runs
     * the subclass hook before re-evaluating whether submitting is allowed.
     */
    fun setTipType(tipType: TipType) {
        this.tipType = tipType
        when (tipType) {
            TipType.CURRENCY -> updateTipAmount(currencyInput)
            TipType.PERCENTAGE -> updateTipAmount(percentageInput)
            else -> {}
        }
        onTipTypeChanged()
        with(screenState) {
            postValue(value?.copy(isEnabled = canSubmitTip()))
        }
    }
}
