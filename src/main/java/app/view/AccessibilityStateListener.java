/*
 * Keeps the owner's enabledServices list in step with accessibility being switched on or off. When
 * it is on, the owner's AccessibilityManager is asked for services of every feedback type; when it
 * is off, collections.Lists.EMPTY is stored without a query. The owner's accessibilityManager must
 * be set before the first callback.
 */
package app.view;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityManager;

/**
 *  <p>Refreshes the enabled accessibility services when accessibility is turned on or off.
 */
public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {

    public final PaymentMethodDeleteAction owner;


    public AccessibilityStateListener ( final PaymentMethodDeleteAction owner ) {
        super();

        this.owner = owner;
    }


    @Override
    public void onAccessibilityStateChanged(final boolean isEnabled) {
        final PaymentMethodDeleteAction owner = this.owner;

        owner.enabledServices = isEnabled
                ? owner.accessibilityManager.getEnabledAccessibilityServiceList( AccessibilityServiceInfo.FEEDBACK_ALL_MASK )
                : collections.Lists.EMPTY;
    }
}
