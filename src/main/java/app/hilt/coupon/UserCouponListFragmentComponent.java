/*
 * Declares the injection method UserCouponListFragmentBase calls on its component when first
 * attached.
 */
package app.hilt.coupon;

import com.belronex.passengerapp.presentation.screens.coupon.presentation.list.UserCouponListFragment;

public interface UserCouponListFragmentComponent {

    void injectCouponListFragment(UserCouponListFragment userCouponListFragment);
}
