package promocodes;

import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment;

/** Injects the offer screen's coupon list dialog (its view model factory); the fragment component implements it. */
public interface OfferCouponListFragmentInjector {
    void injectOfferCouponListFragment(OfferCouponListFragment fragment);
}
