/*
 * Adapts PaymentMethodListViewModel to the passenger app by passing its dependencies and callbacks
 * straight to the base constructor. It then overrides a few hooks: adding a card and showing an
 * error each send an analytics event through trackAsync, while dismiss, loading and hide-error do
 * nothing. Card selection is switched on unconditionally.
 */
package app.passenger

import android.app.Application
import app.bindings.CreditCardActionsAction
import app.bindings.DismissPaymentSelectorAction
import app.bindings.GoToAddCreditCardAction
import app.bindings.PaymentSelectedAction
import lg.AnalyticsTracker
import app.analytics.DefaultAnalyticsTracker
import app.payment.methods2.PaymentMethodListViewModel
import app.payment.repository.PaymentMethodRepository
import app.payment.usecases.GetPaymentMethodsUseCase
import app.configuration.ConfigurationRepository
import app.events.AddCreditCardEvent
import app.events.ErrorShownEvent
import app.helper.ConfigurationHelper
import app.resources.ResourceProvider
import com.belronex.passengerapp.presentation.base.trackAsync

/**
 * Each constructor parameter is renamed to the base class's parameter. For example,
 * configurationHelper becomes paymentMethodPreferences, and creditCardActionsAction becomes
 * onCardSelected, which receives the chosen DomainCard.
 */
class PassengerAppViewModel(
    application: Application,
    tracker: DefaultAnalyticsTracker,
    paymentMethods: GetPaymentMethodsUseCase,
    paymentRepository: PaymentMethodRepository,
    configurationHelper: ConfigurationHelper,
    paymentSelectedAction: () -> Unit,
    dismissPaymentSelectorAction: () -> Unit,
    goToAddCreditCardAction: () -> Unit,
    creditCardActionsAction: (com.belronex.core.domain.model.payment.DomainCard) -> Unit,
    configurationRepository: ConfigurationRepository
) : PaymentMethodListViewModel(
    application = application,
    getPaymentMethods = paymentMethods,
    defaultPaymentMethodRepository = paymentRepository,
    paymentMethodPreferences = configurationHelper,
    onPaymentMethodSelected = paymentSelectedAction,
    onClose = dismissPaymentSelectorAction,
    onPaymentMethodAdded = goToAddCreditCardAction,
    onCardSelected = creditCardActionsAction,
    configurationRepository = configurationRepository
) {
    /**
     * The DefaultAnalyticsTracker is kept under the AnalyticsTracker type and is used only by the
     * two tracking overrides.
     */
    private val tracker: AnalyticsTracker = tracker

    override fun isCardSelectionEnabled(): Boolean = true

    /**
     * Left empty, so a dismiss request from the base class has no effect here. Closing goes
     * through the onClose callback passed to the constructor instead.
     */
    override fun requestDismiss() {}

    override fun handleAddCreditCard() {
        trackAsync(tracker, AddCreditCardEvent)
    }

    override fun showLoading() {}

    override fun showError() {
        trackAsync(tracker, ErrorShownEvent)
    }

    /** A tap on a method: nothing more to report here (the selection itself is tracked by the list). */
    override fun hideError() {}
}
