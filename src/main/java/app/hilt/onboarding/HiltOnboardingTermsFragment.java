/*
 * Base for the onboarding terms screen that ties a Hilt fragment component to the fragment
 * lifecycle. componentManager() lazily builds the manager that generatedComponent(), the
 * view-model factory and the context wrappers rely on. The first onAttach overload to run wraps
 * the host context, casts the component to OnboardingTermsFragmentInjector and injects the
 * concrete OnboardingTermsAndConditionsFragment once. getContext() and onGetLayoutInflater()
 * expose the wrapped context to callers.
 */
package app.hilt.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseFragment;
import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltOnboardingTermsFragment<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
    // Generated component reference.
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Turns true before injecting, so the nested onAttach(Context) to onAttach(Activity) call
     * injects only once.
     */
    public boolean injectedFlag = false;

    public HiltOnboardingTermsFragment(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's DefaultViewModelFactories, whose result is used
        // for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked null check avoids locking after creation; the locked re-check, with the
        // volatile field, stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injectedFlag) {
            injectedFlag = true;
            ((OnboardingTermsFragmentInjector) generatedComponent()).injectOnboardingTermsAndConditionsFragment((OnboardingTermsAndConditionsFragment) this);
        }
    }

    /**
     * Inflates views with a context wrapped for this fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater( Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater, so the superclass inflater keeps its own context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));    }

    /**
     * Rejects attaching to a different activity than before, then injects once.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A wrapper kept from an earlier attach must belong to this activity, so a retained
        // fragment moved to another activity fails here.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initComponentContext();
        if (!injectedFlag) {
            injectedFlag = true;
            ((OnboardingTermsFragmentInjector) generatedComponent()).injectOnboardingTermsAndConditionsFragment((OnboardingTermsAndConditionsFragment) this);
        }
    }

    public ContextWrapper componentContext;
    public boolean injected;

    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null; if injected is false this returns
        // null, otherwise the old wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }

        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Only the first call wraps; nothing in this class clears componentContext, so later
        // attaches reuse it.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // injected stores whether FragmentGetContextFix is disabled for this context, which
            // getContext() checks.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
