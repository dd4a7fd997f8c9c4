package deliverypayment

import android.app.Application
import app.payment.methods2.PaymentMethodListViewModel
import app.payment.repository.PaymentMethodRepository
import app.payment.usecases.GetPaymentMethodsUseCase
import com.belronex.core.domain.model.payment.DomainCard
import config.ConfigurationHelper
import configuration.ConfigurationRepository

/**
 * The delivery order's payment method list: a method can be chosen (it becomes the default, the
 * order form reads it again and the sheet closes); cards have their actions sheet.
 */
class DeliveryPaymentMethodListViewModel(
    application: Application,
    paymentMethodsRepository: GetPaymentMethodsUseCase,
    paymentMethodRepository: PaymentMethodRepository,
    configurationHandler: ConfigurationHelper,
    onPaymentMethodSelected: () -> Unit,
    onDismiss: () -> Unit,
    addCreditCardAction: () -> Unit,
    creditCardActions: (DomainCard) -> Unit,
    configurationRepository: ConfigurationRepository,
) : PaymentMethodListViewModel(
    application,
    paymentMethodsRepository,
    paymentMethodRepository,
    configurationHandler,
    onPaymentMethodSelected,
    onDismiss,
    addCreditCardAction,
    creditCardActions,
    configurationRepository
) {
    override fun isCardSelectionEnabled(): Boolean = true

    override fun handleAddCreditCard() {
    }

    override fun showLoading() {
    }

    override fun showError() {
    }

    override fun hideError() {
    }

    /** A card's actions sheet changed something (a card deleted): the list loads again. */
    fun onCreditCardActionEvent() {
        onShown()
    }
}
