package app.offer;

import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment;

/**
 * Injects the offer screen (its view model factory) from the fragment component.
 */
public interface OfferFragmentInjector {
  void injectOfferFragment(OfferFragment fragment);
}
