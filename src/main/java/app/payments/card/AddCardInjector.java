/*
 * Declares the injection entry point for an add-card flow activity.
 */
package app.payments.card;

import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity;

public interface AddCardInjector {
    void injectAddCardFlowActivity(AddCardFlowActivity addCardFlowActivity);
}
