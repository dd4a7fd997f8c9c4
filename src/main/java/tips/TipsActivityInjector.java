/*
 * Injection hook that the listener casts the activity's generated component to.
 */
package tips;

import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity;

/* Component injector */
public interface TipsActivityInjector {
	void inject(TipsActivity activity);
}
