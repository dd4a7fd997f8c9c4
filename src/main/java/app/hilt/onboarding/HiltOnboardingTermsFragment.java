package app.hilt.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.u1_2;

import com.belronex.passengerapp.presentation.base.BaseFragment;
import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment;

/**
 * Base for the onboarding terms screen that wires up its component, context wrapper and one-time
 * injection.
 */
public abstract class HiltOnboardingTermsFragment<T extends BaseViewModel> extends BaseFragment<T> implements cu.b_2 {
    // Generated component reference.
    public volatile zt.f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injectedFlag = false;

    public HiltOnboardingTermsFragment(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public final u1_2.b_2 getDefaultViewModelProviderFactory() {
        return yt.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object a() {
        // Double-checked locking on componentLock; volatile makes the published manager visible to
        // other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new zt.f_2(this);
                }
            }
        }
        // Each call after the first reuses the same manager.
        return componentManager.a();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Set before injecting, so a second onAttach overload skips injection.
        if (!injectedFlag) {
            injectedFlag = true;
            ((OnboardingTermsFragmentInjector) a()).injectOnboardingTermsAndConditionsFragment((OnboardingTermsAndConditionsFragment) this);
        }
    }

    /**
     * Inflates views with a context wrapped for this fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater( Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Child views inflate against the wrapped component context.
        return inflater.cloneInContext(new zt.h_2(inflater, this));    }

    /**
     * Rejects attaching to a different activity than before, then injects once.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        zt.h_2 wrapper = componentContext;
        // Passes on first attach, when the wrapper is null; after that a different activity fails
        // the check.
        cu.c_2.a(
                wrapper == null || zt.f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        // Must come after the check, because it keeps the existing wrapper.
        initComponentContext();
        if (!injectedFlag) {
            injectedFlag = true;
            ((OnboardingTermsFragmentInjector) a()).injectOnboardingTermsAndConditionsFragment((OnboardingTermsAndConditionsFragment) this);
        }
    }

    public zt.h_2 componentContext;
    public boolean injected;

    @Override
    public final Context getContext() {
        // Keeps null before attach unless injection state was already recorded.
        if (super.getContext() == null && !injected) {
            return null;
        }

        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Runs once; the wrapper and the injected flag are then fixed for this fragment instance.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new zt.h_2(context, this);
            injected = vt.a_2.a(super.getContext());
        }
    }
}
