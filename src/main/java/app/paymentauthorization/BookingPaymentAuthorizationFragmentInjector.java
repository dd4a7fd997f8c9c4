package app.paymentauthorization;

import com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment;

/** Injects the booking's payment authorization dialog (its view model factory). */
public interface BookingPaymentAuthorizationFragmentInjector {
    void injectBookingPaymentAuthorizationFragment(BookingPaymentAuthorizationFragment fragment);
}
