package app.payments.card;

import androidx.lifecycle.ViewModelProvider;

import app.factory.ProfileViewModelFactory;
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity;

/**
 * Only AddCardFlowActivity may extend this class. The constructor cast throws ClassCastException
 * for any other subclass.
 */
public abstract class HiltAddCardActivity<T extends com.belronex.passengerapp.presentation.base.BaseViewModel> extends com.belronex.passengerapp.presentation.base.BaseViewModelActivity<T> implements cu.b_2 {
    public volatile zt.a_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltAddCardActivity() {
        super((Class<T>) (Class) ProfileViewModelFactory.class);
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new AddCardContextListener((AddCardFlowActivity) this));
    }

    @Override // cu.b_2
    public final Object a() {
        // Double-checked locking on componentLock. Volatile makes the new manager visible to other
        // threads.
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
