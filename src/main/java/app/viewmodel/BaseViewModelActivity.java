/*
 * Base activity for the coupon-management flow that lazily creates its Hilt activity component and
 * injects itself once, through a ManageCouponsContextListener registered in the constructor. The
 * constructor casts this to ManageCouponsFlowActivity, so an instance that is not one fails with
 * ClassCastException at construction.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity;

public abstract class BaseViewModelActivity<T extends com.belronex.passengerapp.presentation.base.BaseViewModel> extends com.belronex.passengerapp.presentation.base.BaseViewModelActivity<T> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseViewModelActivity() {
        super((Class<T>) (Class) AppViewModel.class);
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ManageCouponsContextListener((ManageCouponsFlowActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first null check avoids locking once the manager exists, and the second, under
        // componentLock, keeps concurrent callers from building two managers.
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
        // Hilt's activity factory receives the superclass default factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
