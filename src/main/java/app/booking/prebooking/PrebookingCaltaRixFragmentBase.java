/*
 * Connects a CaltaRixDialog to Hilt injection. On attach it builds one context wrapper around the
 * host context, lazily creates a FragmentComponentManager, and injects the concrete
 * EditPrebookingConfirmationCaltaRixFragment through the component once per instance. After that,
 * getContext and the layout inflater hand out wrapped contexts tied to this fragment. View models
 * are built through the factory Hilt returns. getContext yields null until the first attach.
 */
package app.booking.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment;

import app.caltarix.CaltaRixDialog;
import app.caltarix.CaltaRixViewModel2;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class PrebookingCaltaRixFragmentBase<T extends CaltaRixViewModel2> extends CaltaRixDialog<T> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Takes the result of isFragmentGetContextFixDisabled when the wrapper is built; when true,
     * getContext keeps returning the wrapper after detach.
     */
    public boolean parentContextUsed = false;
    /**
     * On one attach, super.onAttach(Context) can also call onAttach(Activity), so both overloads
     * reach the injection block; this flag lets only the first one inject.
     */
    public boolean injected = false;

    public PrebookingCaltaRixFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists; the recheck under the lock
        // keeps two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void ensureCaltaRixContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentContextUsed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach the base context is null and the flag is false, so the result is null.
        // After detach the same holds unless the flag was set true, in which case the old wrapper
        // is returned.
        if (super.getContext() == null && !this.parentContextUsed) {
            return null;
        }
        ensureCaltaRixContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureCaltaRixContextWrapper();
        // The cast requires this instance to be an EditPrebookingConfirmationCaltaRixFragment; any
        // other subclass fails with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((PrebookingCaltaRixFragmentComponent) generatedComponent()).injectCaltaRixFragment((EditPrebookingConfirmationCaltaRixFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // On the first attach there is no wrapper yet, so the check passes; later attaches must
        // come from the same activity instance.
        if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureCaltaRixContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PrebookingCaltaRixFragmentComponent) generatedComponent()).injectCaltaRixFragment((EditPrebookingConfirmationCaltaRixFragment) this);
        }
    }
}
