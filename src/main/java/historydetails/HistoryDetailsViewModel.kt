/*
 * Backs the screen that shows the details of a past booking. It loads the configured currency code
 * in the background when it is created. It posts a toolbar whose back button calls the injected
 * dismiss callback, and it reports an event each time the screen is shown. It also turns a
 * DomainBooking into a payment summary: formatted price, payment-method icon and text, and
 * bank-statement descriptor. Monetary amounts are formatted only when they are percentages.
 */
package historydetails

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.domain.DomainBooking
import bookings.GetBookingUseCase
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.passengerapp.presentation.base.BaseViewModel
import configuration.ConfigurationRepository
import events.HistoryEvent
import fi.taksitampere.mobile.R
import app.format.ContextPercentFormatter
import app.format.PriceFormatter
import app.format.TitleCaser
import formatters.ValueFormatter
import history.details.HistoryDetailsDriver
import history.details.HistoryDetailsItem
import history.details.HistoryDetailsPayment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import monetary.AmountType
import paymentmethod2.PaymentMethodFormatter
import screens.DetailsModel
import app.model.ToolbarModel
import tracking.CancellationFlow
import viewutils.getFormattedString
import viewutils.getString
import viewutils.paymentMethodIconResId
import app.ui.components.FeesInfoRow
import widgets.ToolbarButton

/**
 * Both requestDismiss and the toolbar's back arrow end in dismissCallback, so closing the screen
 * is left entirely to the caller.
 */
class HistoryDetailsViewModel(
    application: Application,
    internal val bookingRepository: GetBookingUseCase,
    internal val currencyFormatter: PriceFormatter,
    private val refreshDataUseCase: CancellationFlow,
    internal val historyMapper: TitleCaser,
    private val percentageFormatter: ContextPercentFormatter,
    internal val bookingMapper: ValueFormatter,
    internal val stringProvider: ValueFormatter,
    private val addressLoader: PaymentMethodFormatter,
    private val configurationRepository: ConfigurationRepository,
    internal val pricingCallback: (DomainBookingPricing) -> Unit,
    private val dismissCallback: () -> Unit
) : BaseViewModel(application) {

    val detailsState = MutableLiveData<DetailsModel>()
    val contentState = MutableLiveData<HistoryDetailsDriver>()
    val itemsState = MutableLiveData<List<HistoryDetailsItem>>()
    val headerState = MutableLiveData<HistoryDetailsItem>()
    val secondaryItemsState = MutableLiveData<List<HistoryDetailsItem>>()
    val actionState = MutableLiveData<FeesInfoRow?>()
    val toolbarState = MutableLiveData<ToolbarModel>()
    val dialogState = MutableLiveData<HistoryDetailsPayment>()
    /**
     * Until the init coroutine assigns the configured code, buildDetailsContent passes this
     * initial value to formatPrice.
     */
    var currencyCode = ""

    init {
        // The coroutine runs on the IO dispatcher and nothing waits for it, so the constructor
        // returns before currencyCode is set.
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = configurationRepository.getCurrencyCode()
        }
    }

    override fun onShown() {
        // A new coroutine is launched on every call, so showing the screen twice sends
        // DETAILS_SHOWN twice.
        viewModelScope.launch(Dispatchers.IO) {
            refreshDataUseCase.send(HistoryEvent.DETAILS_SHOWN)
        }
    }

    override fun requestDismiss() {
        dismissCallback.invoke()
    }

    fun updateTitle(bookingId: String?) {
        // A null bookingId gives a null title; otherwise the id, e.g. "A12", is substituted into
        // the booking_id_title format string.
        val title = bookingId?.let { getFormattedString(R.string.booking_id_title, it) }
        // postValue lets this run from any thread, and observers receive only the latest toolbar
        // model.
        toolbarState.postValue(
            ToolbarModel(
                title = title,
                toolbarNavigationIconModel = ToolbarButton(R.drawable.ic_arrow_left, onClick = ::requestDismiss)
            )
        )
    }

    internal suspend fun buildDetailsContent(booking: DomainBooking): HistoryDetailsPayment {
        val iconResId = paymentMethodIconResId(booking.paymentMethod)
        // When the booking has no payment method, the text is null and iconResId comes from the
        // null value.
        val paymentMethodText = booking.paymentMethod?.let { addressLoader.format(it, false) }
        // Falls back to "not available" when there is no price or it cannot be formatted
        val price = booking.pricing?.totalPrice?.let {
            // The total is converted to Double and formatted with whatever currencyCode currently
            // holds.
            currencyFormatter.formatPrice(it.toDouble(), currencyCode)
        } ?: getString(R.string.historyDetails_screen_text_notAvailable)
        // Arguments are positional: price, icon, method text, then the descriptor, which is null
        // when the booking has no bank statement.
        return HistoryDetailsPayment(
            price,
            iconResId,
            paymentMethodText,
            booking.bankStatement?.descriptor
        )
    }

    fun formatAmount(amount: DomainMonetaryAmount): String {
        // Only PERCENTAGE amounts produce text; every other type returns an empty string.
        return when (amount.type) {
            AmountType.PERCENTAGE -> {
                // amountAsType is truncated by toInt, so 15.7 is formatted as 15; a null amount
                // reaches formatPercent as null.
                getFormattedString(
                    R.string.booking_history_title_percentage_format,
                    percentageFormatter.formatPercent(amount.amountAsType?.toInt())
                )
            }
            else -> ""
        }
    }
}
