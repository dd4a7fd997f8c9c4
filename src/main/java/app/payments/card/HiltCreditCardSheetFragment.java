/*
 * Base bottom-sheet fragment for credit-card actions that lazily builds a component manager, wraps
 * its context, and injects itself once on attach. Both onAttach overloads call initContextWrapper
 * and then inject through a() cast to CreditCardSheetInjector, and injected prevents a second
 * injection. getContext and the layout inflater hand out wrapped contexts instead of the raw one.
 */
package app.payments.card;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.payments.presentation.CreditCardActionsBottomSheetFragment;

import app.addresses.ui.AbstractAddressSearchViewModel;
import app.addresses.ui.AbstractComposeFragment;

public abstract class HiltCreditCardSheetFragment<T extends AbstractAddressSearchViewModel> extends AbstractComposeFragment<T> implements cu.b_2 {
    public volatile zt.f_2 fragmentComponentManager;
    public zt.h_2 contextWrapper;
    public final Object componentLock;
    public boolean injected;
    /**
     * Holds what vt.a_2.a returned for the base context when the wrapper was built; getContext
     * reads it to decide whether to return null.
     */
    public boolean hasContext;

    public HiltCreditCardSheetFragment(Class<T> cls) {
        super(cls);
        this.componentLock = new Object();
        this.injected = false;
        this.hasContext = false;
    }

    @Override // cu.b_2
    public final Object a() {
        // Double-checked locking on the volatile field creates the manager once; the returned
        // object comes from the manager's own a().
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new zt.f_2(this);
                }
            }
        }
        return this.fragmentComponentManager.a();
    }

    public final void initContextWrapper() {
        // The wrapper is built only once, and later calls keep the first one.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new zt.h_2(context, this);
            this.hasContext = vt.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when there is no base context and hasContext is false; otherwise it
        // builds the wrapper on demand and returns it.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return yt.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CreditCardSheetInjector) a()).injectCreditCardActionsBottomSheet((CreditCardActionsBottomSheetFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a new wrapper built from it and this fragment.
        return onGetLayoutInflater.cloneInContext(new zt.h_2(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        zt.h_2 componentContextWrapper = this.contextWrapper;
        // The condition holds when no wrapper exists yet or the wrapper's zt.f_2.c value is this
        // activity.
        cu.c_2.a(componentContextWrapper == null || zt.f_2.c(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CreditCardSheetInjector) a()).injectCreditCardActionsBottomSheet((CreditCardActionsBottomSheetFragment) this);
        }
    }
}
