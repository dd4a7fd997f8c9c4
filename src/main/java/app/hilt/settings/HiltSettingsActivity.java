package app.hilt.settings;

import androidx.lifecycle.u1_2;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;

/**
 * Base for the settings activity; injection is deferred to the context-available callback.
 */
public abstract class HiltSettingsActivity<T extends BaseViewModel> extends BaseViewModelActivity<T>
        implements cu.b_2 {

    public volatile zt.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltSettingsActivity() {
        // The view model class is fixed to SettingsViewModel whatever T is, so T has to match it.
        super((Class<T>) (Class) SettingsViewModel.class);
        // Injection runs once a context becomes available.
        addOnContextAvailableListener(new SettingsActivityContextListener((SettingsActivity) this));
    }

    @Override
    public final u1_2.b_2 getDefaultViewModelProviderFactory() {
        return yt.a_2.a(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object a() {
        // Double-checked locking: one manager per activity, and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new zt.a_2(this);
                }
            }
        }
        return componentManager.a();
    }

}
