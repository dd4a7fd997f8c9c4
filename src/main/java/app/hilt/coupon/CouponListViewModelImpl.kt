/*
 * Drives the promo-code screen. It holds the user's coupons in availableCoupons, turns them into
 * cells for couponLists, and redeems codes the user types. load posts the toolbar and an empty
 * input, then fetches coupons on the IO dispatcher and reports progress through setLoadingState;
 * redeemCode puts new coupons first and clears the input. All UI values go out through LiveData
 * postValue, so this work can run off the main thread. Subclasses supply fetchCoupons and
 * getCoupons, which decides the full list with its headers.
 */
package app.hilt.coupon

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ConfigurationRepository
import app.core.DomainCoupons
import app.core.OneShotEvent
import app.core.letBothNonNull
import app.coupon.CouponRepository
import app.coupon.CouponService
import coupon.cell.CouponAddedCellModel
import app.coupon.cell.CouponCellModel
import coupon.cell.CouponHeaderCellModel
import app.dialogs.GenericDialogErrorEvent
import app.errors.buildErrorDialogEvent
import app.format.ContextPercentFormatter
import app.format.ContextPriceFormatter
import app.format.PercentageFormatter
import app.format.PriceFormatter
import app.format.ZonedDateFormatter
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import message.MessageContent as CellContentModel
import app.ui.components.ActionButton as IconButtonModel
import app.model.content.TextModel
import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.ui.loading.LoadingCallbacks
import app.ui2.getAppString
import app.ui2.getFormattedString
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction
import com.belronex.passengerapp.presentation.base.PromoCodeAddedFeedback
import com.belronex.passengerapp.presentation.base.PromoCodesLoaderInput
import fi.taksitampere.mobile.R
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settip.TipType

abstract class CouponListViewModelImpl(
    application: Application,
    couponRepository: CouponService,
    dateFormatter: ZonedDateFormatter,
    percentFormatter: ContextPercentFormatter,
    priceFormatter: PriceFormatter,
    configurationRepository: ConfigurationRepository,
    onClose: () -> Unit
) : BaseViewModel(application), CouponListViewModel, LoadingCallbacks {

    val couponRepository: CouponRepository = couponRepository
    val dateFormatter: ZonedDateFormatter = dateFormatter
    val amountFormatter: PercentageFormatter = percentFormatter
    val discountFormatter: PriceFormatter = priceFormatter
    val configurationRepository: ConfigurationRepository = configurationRepository
    val onClose: () -> Unit = onClose
    /**
     * Coupons in display order. load replaces the whole list, and redeemCode inserts newly
     * redeemed coupons at index 0 so they show first.
     */
    val availableCoupons: ArrayList<DomainCoupons> = ArrayList()
    final override val pageState: MutableLiveData<ToolbarModel> = MutableLiveData()
    final override val couponInput: MutableLiveData<InputFieldModel> = MutableLiveData()

    // The add button is refreshed every time the input changes
    final override val addButtonState: MediatorLiveData<PrimaryButtonModel> =
        MediatorLiveData<PrimaryButtonModel>().also {
            // SourceChangedHandler rebuilds the button from couponInput.value, which already holds
            // the new model when the source fires.
            it.addSource(couponInput, SourceChangedHandler(this))
        }
    final override val couponLists: MutableLiveData<List<CouponCellModel>> = MutableLiveData()
    /**
     * Currency passed to discountFormatter when a coupon's discount is a CURRENCY amount.
     */
    var currency: String = ""

    init {
        // Launched on the IO dispatcher as soon as the view model is constructed.
        viewModelScope.launch(Dispatchers.IO, block = InitContinuation(this))
    }

    /**
     * On success, the returned coupons go to the front of availableCoupons, the input is cleared
     * and the list is posted again. On error, each known service code picks its dialog mapper, and
     * any other code, or a null error, shows a generic dialog.
     */
    suspend fun redeemCode(code: String) {
        showLoading()
        val result = couponRepository.redeemCoupon(code)
        if (result is ResultSuccess) {
            hideLoading()
            val addedCoupons = result.data
            // Clearing the input also disables the add button, through the couponInput source.
            updateCouponInput("")
            // Example: with [A, B] held and [C] redeemed, the list becomes [C, A, B].
            availableCoupons.addAll(0, addedCoupons)
            updateCouponList()
            loaderInputEvent.postValue(OneShotEvent(PromoCodeAddedFeedback))
        } else if (result is ResultError) {
            hideLoadingWithError()
            val error = result.error
            // Code 23 reuses the same mapper as code 01.
            val dialogEvent = when (error?.code) {
                "COUPON-SERVICE-01" -> buildErrorDialogEvent(error, ResultMapperOne)
                "COUPON-SERVICE-02" -> buildErrorDialogEvent(error, ResultMapperTwo)
                "COUPON-SERVICE-03" -> buildErrorDialogEvent(error, ResultMapperThree)
                "COUPON-SERVICE-23" -> buildErrorDialogEvent(error, ResultMapperOne)
                else -> GenericDialogErrorEvent()
            }
            messageEvent.postValue(OneShotEvent(dialogEvent))
        }
    }

    /**
     * Closing is left to the onClose callback passed in at construction.
     */
    override fun requestDismiss(): Unit {
        onClose()
    }

    /**
     * Returns null when the coupon has no expiry. Otherwise it picks the inactive or active expiry
     * text by comparing the expiry with the current time, and fills in the date from
     * dateFormatter.
     */
    fun getExpiryDescription(coupon: DomainCoupons): String? {
        val expiry: ZonedDateTime? = coupon.expiry
        if (expiry != null) {
            // isBefore is strict, so an expiry equal to the current moment counts as active.
            val isExpired: Boolean = expiry.isBefore(ZonedDateTime.now())
            val dateString: String = dateFormatter.formatDate(expiry)
            return when (isExpired) {
                true -> getFormattedString(R.string.inactive_promo_code_expiry_date_description, dateString)
                false -> getFormattedString(R.string.active_promo_code_expiry_date_description, dateString)
            }
        } else {
            return null
        }
    }

    /**
     * Formats the discount and joins it with the coupon code through a format string when both
     * exist. Otherwise it returns the code alone, or an empty string when there is no code. An
     * amount of any type other than CURRENCY or PERCENTAGE gives no discount text.
     */
    fun getDiscountTitle(coupon: DomainCoupons): String {
        val amount: DomainMonetaryAmount? = coupon.amount
        val formattedDiscount: String? = when (amount?.type) {
            TipType.CURRENCY -> {
                discountFormatter.formatPrice(amount?.amountAsType, currency)
            }
            TipType.PERCENTAGE -> {
                // The percentage goes through toInt, so any fraction is dropped before formatting.
                amountFormatter.formatPercent(amount?.amountAsType?.toInt())
            }
            else -> null
        }
        val code = coupon.code
        return letBothNonNull(formattedDiscount, code) { discount: String, name: String ->
            getFormattedString(R.string.offer_screen_coupon_display_format, discount, name)
        } ?: code ?: ""
    }

    /**
     * Posts the toolbar, whose back icon uses DismissReference, and resets the input and the add
     * button. It then fetches coupons on the IO dispatcher.
     */
    fun load(): Unit {
        pageState.postValue(
            ToolbarModel(
                title = getAppString(R.string.promo_codes_dashboard_page_title),
                toolbarNavigationIconModel = IconButtonModel(
                    icon = R.drawable.ic_arrow_left,
                    onClick = DismissReference(this)
                )
            )
        )
        updateCouponInput("")
        // couponInput was only posted, so its value may still be the old one here. The source
        // handler rebuilds the button again once the new value arrives.
        updateAddButton()
        viewModelScope.launch(Dispatchers.IO) {
            // 2 = loading, 0 = loaded, 1 = failed
            setLoadingState(2)
            val result = fetchCoupons()
            if (result is ResultSuccess) {
                // Clearing first makes a reload replace the held coupons instead of appending to
                // them.
                availableCoupons.clear()
                availableCoupons.addAll(result.data)
                updateCouponList()
                setLoadingState(0)
            } else if (result is ResultError) {
                // On failure the held coupons and the posted list stay as they were.
                setLoadingState(1)
            }
        }
    }

    /**
     * Open so subclasses can change a coupon's cell. A null return leaves that coupon out of
     * buildCouponCells.
     */
    open fun buildCouponCell(coupon: DomainCoupons): CouponAddedCellModel? {
        val discountTitle = getDiscountTitle(coupon)
        val expiryDescription = getExpiryDescription(coupon)
        val content = CellContentModel(title = discountTitle, subtitle = expiryDescription)
        return CouponAddedCellModel(coupon.id, content, null)
    }

    /**
     * Keeps the order of availableCoupons and skips any coupon whose cell is null.
     */
    fun buildCouponCells(): ArrayList<CouponAddedCellModel> {
        val list = ArrayList<CouponAddedCellModel>()
        for (coupon in availableCoupons) {
            val cell = buildCouponCell(coupon)
            if (cell != null) {
                list.add(cell)
            }
        }
        return list
    }

    fun updateAddButton(): Unit {
        val text: String = getAppString(R.string.add_promo_code_button)
        val value: InputFieldModel? = couponInput.value
        val code = value?.value
        // Enabled only for a non-empty code. A null input model or a null value leaves the button
        // disabled.
        val enabled = code != null && code.length > 0
        addButtonState.postValue(
            PrimaryButtonModel(text, null, false, enabled, onClick = AddCodeClickHandler(this))
        )
    }

    fun updateCouponList(): Unit {
        val couponList = ArrayList<CouponCellModel>()
        // The result is copied into a new list before posting, so later changes to the list
        // getCoupons returned don't reach observers.
        couponList.addAll(getCoupons())
        couponLists.postValue(couponList)
    }

    /**
     * Each call posts a new model that carries the hint and has InputUpdateReference, bound to
     * this view model, as its change callback.
     */
    fun updateCouponInput(value: String): Unit {
        val inputModel = InputFieldModel(
            value = value,
            hint = getAppString(R.string.add_promo_code_input),
            onValueChange = InputUpdateReference(this)
        )
        couponInput.postValue(inputModel)
    }

    /** The whole list the screen shows (headers and coupon cells); [updateCouponList] posts it. */
    abstract fun getCoupons(): List<CouponCellModel>

    /** The cells of the coupons held, as [buildCouponCell] makes them. */
    override fun getCouponItems(): ArrayList<CouponCellModel> = ArrayList(buildCouponCells())

    /** The typed code changed: the input (and with it the add button) follows it. */
    fun onInputUpdated(value: String) {
        updateCouponInput(value)
    }

    /** 2 = loading, 0 = loaded, 1 = failed: the screen's state, and the matching [LoadingCallbacks] hook. */
    fun setLoadingState(state: Int) {
        // Visibility is always updated first. Only 0, 1 and 2 fire a hook, and any other value
        // just updates visibility.
        updateVisibility(state)
        when (state) {
            2 -> onLoadStarted()
            0 -> onLoadFinished()
            1 -> onLoadFailed()
        }
    }

    /** Shows the loading dialog while a code is redeemed. */
    fun showLoading() {
        loaderEvent.postValue(OneShotEvent(PromoCodesLoaderInput))
    }

    /** Hides the loading dialog. */
    fun hideLoading() {
        loaderEvent.postValue(OneShotEvent(PaymentMethodSelectAction))
    }

    /** Hides the loading dialog; the error dialog follows. */
    fun hideLoadingWithError() = hideLoading()

    companion object {
        @JvmStatic
        fun buildHeaderCell(title: String): CouponHeaderCellModel {
            // Wraps the title in a TextModel with a null second argument, for use as a header row
            // in getCoupons lists.
            return CouponHeaderCellModel(cell = TextModel(title, null))
        }
    }
}
