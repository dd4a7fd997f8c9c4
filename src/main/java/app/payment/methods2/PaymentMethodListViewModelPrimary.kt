/*
 * A payment method list view model with card selection switched on, whose hooks only send
 * analytics events or do nothing. showLoading sends PrebookingViewState and hideError sends
 * PrebookingErrorHidden through the stored tracker, while showError and handleAddCreditCard are
 * empty. All other arguments, including the selection, dismiss and card callbacks, pass unchanged
 * to PaymentMethodListViewModel.
 */
package app.payment.methods2

import android.app.Application
import com.belronex.passengerapp.presentation.base.trackAsync
import config.ConfigurationHelper
import configuration.ConfigurationRepository
import events.PrebookingErrorHidden
import events.PrebookingViewState
import app.payment.usecases.GetPaymentMethodsUseCase
import app.payment.repository.PaymentMethodRepository
import com.belronex.core.domain.model.payment.DomainCard
import tracking.AnalyticsCardTracker

class PaymentMethodListViewModelPrimary(
    application: Application,
    analyticsTracker: AnalyticsCardTracker,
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
    private val navigator = analyticsTracker
    /**
     * Because this returns true, SelectPaymentMethodAction also calls onClose once the coroutine
     * that saves the default method has completed.
     */
    override fun isCardSelectionEnabled(): Boolean = true

    override fun showLoading() {
        trackAsync(navigator, PrebookingViewState)
    }

    override fun showError() {
    }

    override fun hideError() {
        trackAsync(navigator, PrebookingErrorHidden)
    }

    override fun handleAddCreditCard() {
    }
}
