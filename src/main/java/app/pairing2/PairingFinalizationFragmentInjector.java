package app.pairing2;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment;

/** Injects the pairing finalization screen (FragmentCImpl). */
public interface PairingFinalizationFragmentInjector {
  void injectPairingFinalizationFragment(PairingFinalizationFragment fragment);
}
