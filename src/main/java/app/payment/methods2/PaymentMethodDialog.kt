/*
 * A credit card actions view model whose two button handlers only report taps to analytics. The
 * primary click sends AddCardTapped and the secondary click sends DismissCardTapped, both through
 * trackAsync. All constructor arguments pass straight to CreditCardActionsViewModel, and the
 * tracker is also kept here for these events.
 */
package app.payment.methods2

import android.app.Application
import app.payments.card.CreditCardActionsViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import config.ConfigurationHelper
import events.AddCardTapped
import events.DismissCardTapped
import tracking.AnalyticsCardTracker

class PaymentMethodDialog(
    application: Application,
    onDismiss: () -> Unit,
    configurationHandler: ConfigurationHelper,
    analyticsTracker: AnalyticsCardTracker
) : CreditCardActionsViewModel(
    application,
    onDismiss,
    configurationHandler,
    analyticsTracker
) {
    private val navigator2 = analyticsTracker
    override fun onPrimaryClick() {
        trackAsync(navigator2, AddCardTapped)
    }

    override fun onSecondaryClick() {
        trackAsync(navigator2, DismissCardTapped)
    }
}
