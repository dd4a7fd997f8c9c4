/*
 * Runs the one-time injection of the add-card activity when its context becomes available, calling
 * the injector taken from the activity's generated component.
 */
package app.payments.card;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity;

public final class AddCardContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltAddCardActivity activity;

    public AddCardContextListener(AddCardFlowActivity addCardFlowActivity) {
        this.activity = addCardFlowActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Setting injected first means later callbacks skip injection.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((AddCardInjector) this.activity.generatedComponent()).injectAddCardFlowActivity((AddCardFlowActivity) this.activity);
        }
    }
}
