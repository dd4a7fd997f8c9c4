package paymentmethods;

import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment;

/** Injects the offer flow's payment method list (its view model factories); the fragment component implements it. */
public interface OfferPaymentMethodListInjector {
    void injectOfferPaymentMethodListBottomSheetFragment(OfferPaymentMethodListBottomSheetFragment fragment);
}
