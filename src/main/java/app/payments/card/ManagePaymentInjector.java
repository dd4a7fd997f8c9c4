/*
 * Declares the injection entry point for a manage-payment-methods flow activity.
 */
package app.payments.card;

import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity;

public interface ManagePaymentInjector {
    void injectManagePaymentMethodsFlowActivity(ManagePaymentMethodsFlowActivity managePaymentMethodsFlowActivity);
}
