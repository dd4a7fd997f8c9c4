/*
 * Base activity for the add-card flow that owns a lazily created Hilt activity component and
 * triggers injection through a context-available listener registered in its constructor. The
 * component manager is built once under componentLock and shared by generatedComponent and the
 * listener, and injected keeps injection from running twice.
 */
package app.payments.card;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.factory.ProfileViewModelFactory;
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity;

public abstract class HiltAddCardActivity<T extends com.belronex.passengerapp.presentation.base.BaseViewModel> extends com.belronex.passengerapp.presentation.base.BaseViewModelActivity<T> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltAddCardActivity() {
        super((Class<T>) (Class) ProfileViewModelFactory.class);
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new AddCardContextListener((AddCardFlowActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built manager, and the second check keeps two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed to Hilt's activity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
