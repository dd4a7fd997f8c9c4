/*
 * A payment method list view model with card selection switched off, whose hooks each send one
 * analytics event through trackAsync. It passes EmptyAction as the selection callback, so choosing
 * a method triggers no outside action. The add-card, dismiss and card-action callbacks arrive as
 * typed references.
 */
package app.payment.methods2

import android.app.Application
import app.bindings.AddCardAction
import app.bindings.GoToCreditCardActionsRef
import app.bindings.OnPaymentMethodsDismissRef
import app.analytics.AddPaymentMethodSelectedEvent
import app.analytics.PaymentMethodDeleted
import app.analytics.PaymentMethodSelected
import app.analytics.PaymentMethodsViewed
import com.belronex.passengerapp.presentation.base.trackAsync
import config.ConfigurationHelper
import configuration.ConfigurationRepository
import app.payment.usecases.GetPaymentMethodsUseCase
import app.payment.repository.PaymentMethodRepository
import tracking.AnalyticsTracker

class PaymentMethodListViewModelSecondary(
    application: Application,
    analyticsTracker: AnalyticsTracker,
    paymentMethodsRepository: GetPaymentMethodsUseCase,
    paymentMethodRepository: PaymentMethodRepository,
    configurationHandler: ConfigurationHelper,
    addCreditCardAction: AddCardAction,
    onDismiss: OnPaymentMethodsDismissRef,
    creditCardActions: GoToCreditCardActionsRef,
    configurationRepository: ConfigurationRepository,
) : PaymentMethodListViewModel(
    application,
    paymentMethodsRepository,
    paymentMethodRepository,
    configurationHandler,
    EmptyAction,
    onDismiss,
    addCreditCardAction,
    creditCardActions,
    configurationRepository
) {
    private val navigator = analyticsTracker
    /**
     * Because this returns false, SelectPaymentMethodAction saves the default method but never
     * calls onClose afterwards.
     */
    override fun isCardSelectionEnabled(): Boolean = false

    override fun handleAddCreditCard() {
        trackAsync(navigator, AddPaymentMethodSelectedEvent)
    }

    override fun showLoading() {
        trackAsync(navigator, PaymentMethodsViewed)
    }

    /**
     * DeleteCardAction calls this hook after an UiIdle delete result, so here it reports
     * PaymentMethodDeleted.
     */
    override fun showError() {
        trackAsync(navigator, PaymentMethodDeleted)
    }

    override fun hideError() {
        // SelectPaymentMethodAction calls this hook first on every selection, which is why it
        // reports PaymentMethodSelected.
        trackAsync(navigator, PaymentMethodSelected)
    }
}
