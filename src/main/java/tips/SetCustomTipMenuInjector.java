/*
 * Injection hook for SetCustomTipMenuFragment, used through a cast of the generated component.
 */
package tips;

import com.belronex.passengerapp.presentation.screens.tips.presentation.SetCustomTipMenuFragment;

/* Component injector */
public interface SetCustomTipMenuInjector {
	void inject(SetCustomTipMenuFragment frag);
}
