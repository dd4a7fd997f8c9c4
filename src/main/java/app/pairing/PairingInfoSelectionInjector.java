package app.pairing;

import com.belronex.passengerapp.presentation.screens.pairing.infoselection.PairingInfoSelectionFragment;

/* Component injector */
public interface PairingInfoSelectionInjector {
	/**
	 * Called once from PairingInfoSelectionBase.onAttach to fill injected fields.
	 */
	void inject(PairingInfoSelectionFragment frag);
}
