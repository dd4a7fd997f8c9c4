/*
 * Builds the sectioned payment-method list for a screen and keeps it in sync with a private cache
 * of loaded methods. onShown shows loading and runs loadPaymentMethods on the IO dispatcher. That
 * call refills the paymentMethods cache and selectedPaymentMethod from the use case, then calls
 * updatePaymentListLiveData. updatePaymentListLiveData keeps only bookable methods, converts them
 * through toPaymentMethodModel in a coroutine and posts the items to paymentMethodListLiveData. A
 * failed load posts a generic error dialog event and closes the screen through onClose. Item
 * delete callbacks change the same cache and rebuild the list, and findPaymentMethodById reads
 * that cache.
 */
package app.payment.methods2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.OneShotEvent
import app.dialogs.GenericDialogErrorEvent
import app.payment.methods.PaymentMethod2
import app.payment.display.getActionLabel
import app.payment.display.getDetailText
import app.payment.display.getSubtitleText
import app.payment.display.getTitleText
import app.payment.display.isBusinessPayment
import app.payment.display.isRemovable
import app.result.Result
import app.ui2.getAppString
import app.ui2.getCardIconRes
import app.ui.components.ActionButton
import message.MessageContent
import app.ui.list.SectionHeaderItem
import app.config.helper.ConfigurationHelper
import app.config.helper.ConfigurationHelperApi
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fi.taksitampere.mobile.R
import app.payment.usecases.GetPaymentMethodsUseCase
import app.payment.repository.PaymentMethodRepository
import app.config.repository.ConfigurationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class PaymentMethodListViewModel(
    application: Application,
    private val getPaymentMethods: GetPaymentMethodsUseCase,
    internal val defaultPaymentMethodRepository: PaymentMethodRepository,
    paymentMethodPreferences: ConfigurationHelper,
    val onPaymentMethodSelected: () -> Unit,
    val onClose: () -> Unit,
    val onPaymentMethodAdded: () -> Unit,
    private val onCardSelected: (DomainCard) -> Unit,
    private val configurationRepository: ConfigurationRepository,
) :
    BaseViewModel(application) {

    /**
     * Holds the constructor's ConfigurationHelper typed as ConfigurationHelperApi for internal
     * callers.
     */
    internal val paymentMethodPreferences: ConfigurationHelperApi = paymentMethodPreferences
    /**
     * Set on each successful load, and null leaves no item selected.
     */
    internal var selectedPaymentMethod: PaymentMethod2? = null

    /**
     * Cleared at the start of every load, so findPaymentMethodById returns null until a load
     * succeeds.
     */
    private val paymentMethods = ArrayList<PaymentMethod2>()

    internal abstract fun isCardSelectionEnabled(): Boolean

    val paymentMethodListLiveData = MutableLiveData<List<PaymentMethodListItem>>()

    override fun onShown() {
        showLoading()

        // The use-case call runs on the IO dispatcher, and results reach observers only through
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            loadPaymentMethods()
        }
    }

    override fun requestDismiss() {
        onClose()
    }

    protected abstract fun handleAddCreditCard()

    /**
     * The subclass handler runs first, and the added-method callback is reported after it.
     */
    private fun onAddCreditCardClick() {
        handleAddCreditCard()
        onPaymentMethodAdded()
    }

    internal suspend fun loadPaymentMethods() {
        // Clearing first stops repeated loads from stacking duplicate entries.
        paymentMethods.clear()
        updateVisibility(2)
        when (val result = getPaymentMethods()) {
            is Result.ResultSuccess -> {
                paymentMethods.addAll(result.data.items)
                selectedPaymentMethod = result.data.selection
                updatePaymentListLiveData()
                updateVisibility(0)
            }

            is Result.ResultError -> {
                // On error the cache stays empty, and a generic error dialog event is posted
                // before the screen is dismissed.
                messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
                requestDismiss()
            }
        }
    }

    protected abstract fun showLoading()
    internal abstract fun showError()
    internal abstract fun hideError()

    private suspend fun toPaymentMethodModel(
        paymentMethods: List<PaymentMethod2>,
        selection: PaymentMethod2?,
    ): List<PaymentMethodListItem> {
        // The personal section holds only removable methods, so a method that is both removable
        // and business appears in both sections.
        val removablePaymentMethods = paymentMethods.filter { it.isRemovable() }
        // When the configuration turns business payment off, the business list is empty and its
        // header is skipped as well.
        val businessPaymentMethods = if (configurationRepository.isBusinessPaymentEnabled()) {
            paymentMethods.filter { it.isBusinessPayment() }
        } else {
            emptyList()
        }

        // The business header needs at least one business method, not just the configuration flag.
        val isBusinessPaymentEnabled = businessPaymentMethods.isNotEmpty()

        val personalPaymentItems = toPaymentMethodModels(
            selection,
            removablePaymentMethods
        )

        val businessPaymentItems = toPaymentMethodModels(
            selection,
            businessPaymentMethods
        )

        // Order is personal header, personal items, optional add-card action, optional business
        // header, then business items. For example, two removable cards plus one business method,
        // with card addition allowed, give six entries.
        val paymentMethodList = mutableListOf<PaymentMethodListItem>()

        // add personal items
        paymentMethodList.add(
            SectionHeaderItem(
                getAppString(R.string.payment_method_list_section_heading_personal),
                getAppString(R.string.generic_default)
            )
        )
        paymentMethodList.addAll(personalPaymentItems)

        // add credit card button
        if (!configurationRepository.isCardAdditionDisabled()) {
            paymentMethodList.add(
                PaymentMethodActionModel(
                    text = getAppString(R.string.payments_screen_button_addCreditCard),
                    icon = R.drawable.ic_add_card,
                    onClick = this::onAddCreditCardClick
                )
            )
        }

        // add business payment items
        if (isBusinessPaymentEnabled) {
            paymentMethodList.add(
                SectionHeaderItem(
                    getAppString(R.string.payment_method_list_section_heading_business),
                    null
                )
            )
        }

        // Adds nothing when business payment is off or no method qualifies.
        paymentMethodList.addAll(businessPaymentItems)

        return paymentMethodList
    }

    private fun toPaymentMethodModels(
        selection: PaymentMethod2?,
        paymentMethods2: List<PaymentMethod2>
    ) = paymentMethods2.map { paymentMethod ->
        val menuIcon = if (paymentMethod is DomainCard && paymentMethod.isRemovable()) {
            ActionButton(
                icon = R.drawable.ic_more_vertical,
                contentDescription = getApplication<Application>().getString(
                    R.string.payment_method_card_actions, paymentMethod.getTitleText(getApplication())),
                onClick = {
                    onCardSelected(paymentMethod)
                }
            )
        } else {
            null
        }

        PaymentMethodItemModel(
            cellModel = PaymentMethodCellModel(
                id = paymentMethod.id,
                title = paymentMethod.getTitleText(getApplication()),
                rightText = paymentMethod.getSubtitleText(getApplication()),
                note = paymentMethod.getDetailText(getApplication()),
                icon = ActionButton(getCardIconRes(paymentMethod)),
                menuIcon = menuIcon,
                // A tap selects the method: it becomes the default and the selection is reported
                // (SelectPaymentMethodAction); the card's menu icon opens its actions.
                onItemSelected = { SelectPaymentMethodAction(this, paymentMethod)() },
                onDeleteSelected = { _ ->
                    paymentMethods.remove(paymentMethod)
                    updatePaymentListLiveData()
                },
                expiryDateText = paymentMethod.getActionLabel(getApplication())
            ),
            isSelected = paymentMethod == selection
        )
    }

    /** Opens a card's actions (the edit-mode list's tap on a card); other methods have none. */
    internal fun onCardSelected(item: PaymentMethod2) {
        // Only DomainCard items reach the callback, and other methods are ignored.
        if (item is DomainCard) onCardSelected.invoke(item)
    }

    fun findPaymentMethodById(id: String): PaymentMethod2? {
        // Returns the first cached method with that id, or null when none matches.
        return paymentMethods.find { paymentMethod -> paymentMethod.id == id }
    }

    internal fun updatePaymentListLiveData() {
        // Methods with canUseForBooking false stay in the cache and remain findable by id, but
        // they are not shown.
        val filteredPaymentMethods = paymentMethods.filter { it.canUseForBooking }
        val paymentItems = mutableListOf<PaymentMethodListItem>()

        // The list is built asynchronously, so this method returns before the new items exist.
        viewModelScope.launch(Dispatchers.IO) {
            paymentItems.addAll(
                toPaymentMethodModel(
                    paymentMethods = filteredPaymentMethods,
                    selection = selectedPaymentMethod
                )
            )
        }.invokeOnCompletion {
            // Posting from the completion handler publishes the items only after the conversion
            // coroutine ends, and postValue hands them to the main thread.
            paymentMethodListLiveData.postValue(paymentItems)
        }
    }
}
