package app.pairing2;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment;

/** Injects the pairing finalization's destination search (FragmentCImpl). */
public interface PairingDestinationFragmentInjector {
  void injectPairingDestinationFragment(PairingDestinationFragment fragment);
}
