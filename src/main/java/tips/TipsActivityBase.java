/*
 * Supplies an activity with Hilt wiring: a ViewModel factory wrapped by Hilt's activity defaults
 * and a lazily created ActivityComponentManager. Injection happens in a
 * TipsActivityContextListener registered by the constructor, not here. That listener reads and
 * sets the public injected flag.
 */
package tips;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class TipsActivityBase<T extends BaseViewModel> 
       extends BaseViewModelActivity<T> implements GeneratedComponentManagerHolder {
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public TipsActivityBase() {
		// The raw cast lets TipOptionsViewModel.class be passed as Class<T>, so the ViewModel
		// class is fixed here rather than chosen by subclasses.
		super((Class<T>)(Class) TipOptionsViewModel.class);
		// Registered during construction so injection runs once the activity gets its context; the
		// cast requires this instance to be a TipsActivity.
		addOnContextAvailableListener(new TipsActivityContextListener((TipsActivity) this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(
				this,
				super.getDefaultViewModelProviderFactory());
	}
	

	public boolean injected = false;


	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final ActivityComponentManager componentManager() {
		// Double-checked creation under componentLock; the volatile field makes the finished
		// manager visible without locking.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager;
	}
}
