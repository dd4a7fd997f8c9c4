package app.caltarix;

import com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment;

/** Injects the offer flow's flight details dialog (its view model factory); the fragment component implements it. */
public interface OfferCaltaRixInjector {
    void injectOfferCaltaRixFragment(OfferCaltaRixFragment fragment);
}
