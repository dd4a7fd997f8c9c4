package app.actions

import app.di4.NavGraphZenvaVelPaymentMethodsActionCreditCardActions
import app.logging.logTag
import app.navigation2.NavigationHost
import app.navigation2.NavigationStep
import com.belronex.core.domain.model.payment.DomainCard
import logging.AppLog

/**
 * The booking coordinator's steps that carry a value: 10 opens the actions sheet of a card from the
 * offer's payment method list; 11 asks for a fleet's details, a screen the booking graph doesn't
 * have, so it is logged.
 */
class ActionRunnable(selector: Int, value: Any?, host: NavigationHost) : NavigationStep(Runnable {
    when (selector) {
        10 -> host.getNavController()?.navigate(NavGraphZenvaVelPaymentMethodsActionCreditCardActions(value as DomainCard))
        else -> AppLog.w(host.logTag(), "fleet details of $value: the screen isn't built")
    }
}, "ActionRunnable $selector")
