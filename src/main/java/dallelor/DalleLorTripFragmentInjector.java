package dallelor;

import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment;

/** Injects the post-trip tip screen (FragmentCImpl). */
public interface DalleLorTripFragmentInjector {
  void injectDalleLorTripFragment(DalleLorTripFragment fragment);
}
