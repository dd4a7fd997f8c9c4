/*
 * Re-reads the owner's enabled accessibility services each time touch exploration turns on or off.
 * Unlike the accessibility-state listener, it ignores isEnabled and always queries the owner's
 * AccessibilityManager with FEEDBACK_ALL_MASK, so the stored list is whatever the system reports.
 */
package app.view;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityManager;

/**
 *  <p>Refreshes the enabled accessibility services when touch exploration changes.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final PaymentMethodDeleteAction owner;


    public TouchExplorationListener ( final PaymentMethodDeleteAction owner ) {
        super();

        this.owner = owner;
    }


    @Override
    public void onTouchExplorationStateChanged ( final boolean isEnabled) {
        final PaymentMethodDeleteAction owner = this.owner;

        owner.enabledServices = owner.accessibilityManager.getEnabledAccessibilityServiceList( AccessibilityServiceInfo.FEEDBACK_ALL_MASK );
    }
}
