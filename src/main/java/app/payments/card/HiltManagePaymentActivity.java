package app.payments.card;

import androidx.lifecycle.ViewModelProvider;

import app.factory.PaymentViewModelFactory;
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity;

/**
 * Only ManagePaymentMethodsFlowActivity may extend this class. The constructor cast throws
 * ClassCastException for any other subclass.
 */
public abstract class HiltManagePaymentActivity<T extends com.belronex.passengerapp.presentation.base.BaseViewModel> extends com.belronex.passengerapp.presentation.base.BaseViewModelActivity<T> implements cu.b_2 {
    public volatile zt.a_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltManagePaymentActivity() {
        super((Class<T>) (Class) PaymentViewModelFactory.class);
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ManagePaymentContextListener((ManagePaymentMethodsFlowActivity) this));
    }

    @Override // cu.b_2
    public final Object a() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // inner check keeps one instance.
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
