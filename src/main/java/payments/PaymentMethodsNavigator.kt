package payments

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import app.addcard.AddCardNavigator
import app.addcard.AddCardRouter
import app.di4.CreditCardActionsAction
import com.belronex.core.domain.model.payment.DomainCard
import fi.taksitampere.mobile.R

/**
 * The navigation of the payment methods screen (ManagePaymentMethodsFlowActivity): its start sets the manage
 * payment methods graph (the user's method list) on the screen's nav host; from the list it opens the add card
 * form and a card's actions sheet, and it closes the sheet and the screen.
 */
class PaymentMethodsNavigator(private val activityProvider: ActivityContextProvider) : AddCardRouter, AddCardNavigator {

    /** The flow's start: the list is the graph's start destination (the params of the start are not read). */
    fun showPaymentMethods() = onUiThread {
        getNavController()?.let { it.graph = it.navInflater.inflate(R.xml.nav_graph_manage_payment_methods) }
    }

    /** The screen's NavController; null when the current activity is not the payment methods screen. */
    fun getNavController(): NavController? = activityProvider.getCurrentActivity()
        ?.supportFragmentManager
        ?.findFragmentById(R.id.activity_manage_payment_methods_flow_nav_host)
        ?.let { (it as? NavHostFragment)?.navController }

    override fun goToAddCard() = onUiThread {
        getNavController()?.navigate(R.id.nav_graph_manage_payment_methods_action_add_card, null)
    }

    override fun goToCreditCardActions(card: DomainCard) = onUiThread {
        getNavController()?.navigate(CreditCardActionsAction(card))
    }

    /** The list's back arrow: the screen closes. */
    override fun onPaymentMethodsDismiss() = onUiThread { activityProvider.getCurrentActivity()?.finish() }

    /** The card actions sheet closes (after a delete, or dismissed), when it is the one showing. */
    override fun onCreditCardActionsDismissed() = onUiThread {
        getNavController()?.let {
            if (it.currentDestination?.id == R.id.nav_graph_manage_payment_methods_credit_card_actions) it.popBackStack()
        }
    }

    /** The add card form closes, back to the list (which loads the methods again when it resumes). */
    fun onAddCardDismissed() = onUiThread {
        getNavController()?.let {
            if (it.currentDestination?.id == R.id.nav_graph_manage_payment_methods_add_card) it.popBackStack()
        }
    }

    private fun onUiThread(block: () -> Unit) {
        activityProvider.getCurrentActivity()?.runOnUiThread(block)
    }
}
