/*
 * Base for the settings activity that attaches a Hilt activity component and its view-model
 * factory. The component manager is created lazily under a lock and reached through
 * generatedComponent(). Injection is left to SettingsActivityContextListener, registered in the
 * constructor, which reads and sets the shared injected flag.
 */
package app.hilt.settings;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;
import settings.SettingsViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltSettingsActivity<T extends BaseViewModel> extends BaseViewModelActivity<T>
        implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Written by SettingsActivityContextListener so that injection happens at most once per
     * activity instance.
     */
    public boolean injected = false;

    public HiltSettingsActivity() {
        // The double cast through raw Class lets SettingsViewModel.class pass as Class<T>; it is
        // unchecked, so nothing here tests it against T.
        super((Class<T>) (Class) SettingsViewModel.class);
        // Injection runs once a context becomes available.
        addOnContextAvailableListener(new SettingsActivityContextListener((SettingsActivity) this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked creation: the volatile read skips the lock once built, and the locked
        // re-check prevents a second manager.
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
