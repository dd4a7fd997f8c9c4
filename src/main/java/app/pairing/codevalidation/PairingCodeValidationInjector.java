package app.pairing.codevalidation;

import com.belronex.passengerapp.presentation.screens.pairing.codevalidation.PairingCodeValidationFragment;

/* Component injector */
public interface PairingCodeValidationInjector {
	/**
	 * Called once from PairingCodeValidationBaseFragment.onAttach to fill the fragment's injected fields.
	 */
	void injectPairingCodeValidationFragment(PairingCodeValidationFragment fragment);
}
