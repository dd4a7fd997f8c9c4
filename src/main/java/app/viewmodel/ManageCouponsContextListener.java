/*
 * Performs the one-time injection of a coupon-management activity when its context becomes
 * available, through the activity's generated component cast to ManageCouponsInjector.
 */
package app.viewmodel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity;

public final class ManageCouponsContextListener implements OnContextAvailableListener {
    public final BaseViewModelActivity activity;

    public ManageCouponsContextListener(ManageCouponsFlowActivity manageCouponsFlowActivity) {
        this.activity = manageCouponsFlowActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Marking injected before the call keeps a second context callback from injecting again.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((ManageCouponsInjector) this.activity.generatedComponent()).injectManageCouponsFlowActivity((ManageCouponsFlowActivity) this.activity);
        }
    }
}
