/*
 * Declares the injection entry point for a coupon-management flow activity.
 */
package app.viewmodel;

import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity;

public interface ManageCouponsInjector {
    void injectManageCouponsFlowActivity(ManageCouponsFlowActivity manageCouponsFlowActivity);
}
