/*
 * Base for the tip bottom sheet that ties a Hilt fragment component to the sheet's lifecycle. A
 * lazily built component manager backs generatedComponent(), the view-model factory and the
 * context wrapper. On attach, the host context is wrapped once, then the component, cast to
 * TipBottomSheetFragmentInjector, injects the concrete TipBottomSheetFragment a single time,
 * guarded by injectedFlag. getContext() and the layout inflater return the wrapped context.
 */
package app.hilt.tip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment;
import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltTipBottomSheetFragment<T extends BaseViewModel> extends BaseBottomSheetFragment<T> implements GeneratedComponentManagerHolder {

    // Generated component reference.
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock used only by componentManager() during first creation of the manager.
     */
    public final Object componentLock = new Object();

    /**
     * Guards injection: either onAttach overload may arrive first, and androidx's
     * onAttach(Context) can invoke onAttach(Activity), but only the first caller injects.
     */
    public boolean injectedFlag = false;

    public HiltTipBottomSheetFragment(Class<T> clazz) {
        super(clazz);
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories receives the superclass factory and returns the one
        // this sheet uses for view models.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked twice so the lock is skipped once the manager exists and a racing thread cannot
        // replace one already built; volatile makes the write visible.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initComponentContext() {
        // A wrapper, once made, is kept, so reattaching reuses it; onAttach(Activity) checks that
        // it still fits.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // injected records whether FragmentGetContextFix is disabled, deciding whether
            // getContext() may return null.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ContextWrapper componentContext;
    public boolean injected;

    @Override
    public final Context getContext() {
        // Example: after the sheet detaches, super.getContext() is null; with injected false the
        // result is null, with injected true the saved wrapper comes back.
        if (super.getContext() == null && !injected) {
            return null;
        }

        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injectedFlag) {
            injectedFlag = true;
            ((TipBottomSheetFragmentInjector) generatedComponent()).injectTipBottomSheetFragment((TipBottomSheetFragment) this);
        }
    }

    /**
     * Inflates views with a context wrapped for this fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater( Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Rejects attaching to a different activity than before, then injects once.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // If a wrapper exists from an earlier attach, its activity must equal the new one, or
        // checkState throws with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initComponentContext();
        if (!injectedFlag) {
            injectedFlag = true;
            ((TipBottomSheetFragmentInjector) generatedComponent()).injectTipBottomSheetFragment((TipBottomSheetFragment) this);
        }
    }
}
