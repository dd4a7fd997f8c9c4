/*
 * Injects a manage-payment-methods activity the first time its context becomes available, using
 * the activity's generated component cast to ManagePaymentInjector.
 */
package app.payments.card;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity;

public final class ManagePaymentContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltManagePaymentActivity activity;

    public ManagePaymentContextListener(ManagePaymentMethodsFlowActivity managePaymentMethodsFlowActivity) {
        this.activity = managePaymentMethodsFlowActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so repeated callbacks skip injection.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((ManagePaymentInjector) this.activity.generatedComponent()).injectManagePaymentMethodsFlowActivity((ManagePaymentMethodsFlowActivity) this.activity);
        }
    }
}
