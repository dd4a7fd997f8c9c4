package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.coupon.presentation.ManageCouponsFlowActivity;

/**
 * Only ManageCouponsFlowActivity may extend this class. The constructor casts this to it and
 * throws ClassCastException for any other subclass.
 */
public abstract class BaseViewModelActivity<T extends com.belronex.passengerapp.presentation.base.BaseViewModel> extends com.belronex.passengerapp.presentation.base.BaseViewModelActivity<T> implements cu.b_2 {
    public volatile zt.a_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseViewModelActivity() {
        super((Class<T>) (Class) AppViewModel.class);
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ManageCouponsContextListener((ManageCouponsFlowActivity) this));
    }

    @Override // cu.b_2
    public final Object a() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check keeps one instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new zt.a_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return yt.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
