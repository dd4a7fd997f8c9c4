/*
 * Injection hook for SetDefaultTipMenuFragment, reached by casting the generated component.
 */
package tips;

import com.belronex.passengerapp.presentation.screens.tips.presentation.SetDefaultTipMenuFragment;

/* Component injector */
public interface SetDefaultTipMenuInjector {
	void inject(SetDefaultTipMenuFragment frag);
}
