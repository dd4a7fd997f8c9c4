package paymentmethods;

import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment;

/** Injects the user's payment method list fragment (its view model factories). */
public interface UserPaymentMethodListFragmentInjector {
    void injectUserPaymentMethodListFragment(UserPaymentMethodListFragment fragment);
}
