/*
 * Base activity for the manage-payment-methods flow that lazily creates one Hilt activity
 * component, guarded by componentLock, and registers a ManagePaymentContextListener that injects
 * the activity once its context becomes available. generatedComponent always goes through
 * componentManager, so the manager exists before the listener uses the component.
 */
package app.payments.card;

import androidx.lifecycle.ViewModelProvider;

import app.factory.PaymentViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity;

public abstract class HiltManagePaymentActivity<T extends com.belronex.passengerapp.presentation.base.BaseViewModel> extends com.belronex.passengerapp.presentation.base.BaseViewModelActivity<T> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltManagePaymentActivity() {
        super((Class<T>) (Class) PaymentViewModelFactory.class);
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ManagePaymentContextListener((ManagePaymentMethodsFlowActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The volatile field and the second null check inside the lock make concurrent first calls
        // create exactly one manager.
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
        // The superclass default factory is handed to Hilt's activity factory as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
