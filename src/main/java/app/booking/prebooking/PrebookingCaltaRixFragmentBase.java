package app.booking.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment;

import app.caltarix.CaltaRixDialog;
import app.caltarix.CaltaRixViewModel2;

import components.ComponentManagerProvider;
import components.ComponentPreconditions;

import contextfix.FragmentContextHelper;

import viewmodels.ViewModelFactoryHelper;

import managers.ActivityComponentManager;
import managers.ComponentContextWrapper;

/**
 * Injection base for the flight tracker dialog; it keeps one context wrapper and one component
 * manager per instance.
 */
public abstract class PrebookingCaltaRixFragmentBase<T extends CaltaRixViewModel2> extends CaltaRixDialog<T> implements ComponentManagerProvider {
    public ComponentContextWrapper contextWrapper;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean parentContextUsed = false;
    public boolean injected = false;

    public PrebookingCaltaRixFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built manager.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Created once; later calls keep the first wrapper even if the base context changes.
     */
    public final void ensureCaltaRixContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.parentContextUsed = FragmentContextHelper.hasParentContext(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach with no parent context, this returns null just as a plain fragment does.
        if (super.getContext() == null && !this.parentContextUsed) {
            return null;
        }
        ensureCaltaRixContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureCaltaRixContextWrapper();
        // The flag guards against injecting twice, since both onAttach overloads can run on one
        // attach.
        if (!this.injected) {
            this.injected = true;
            ((PrebookingCaltaRixFragmentComponent) generatedComponent()).injectCaltaRixFragment((EditPrebookingConfirmationCaltaRixFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that also exposes this fragment's component.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.contextWrapper;
        if (componentContextWrapper != null && ActivityComponentManager.getActivity(componentContextWrapper) != activity) {
            sameActivity = false;
        }
        // A fragment reattached to a different activity fails here, because its wrapper still
        // points at the first one.
        ComponentPreconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureCaltaRixContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PrebookingCaltaRixFragmentComponent) generatedComponent()).injectCaltaRixFragment((EditPrebookingConfirmationCaltaRixFragment) this);
        }
    }
}
