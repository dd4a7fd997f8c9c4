/*
 * Base for the favourite-address edit screen that links a Hilt fragment component to the fragment
 * lifecycle. A lazily built component manager backs generatedComponent(), the view-model factory
 * and the context wrappers. Whichever onAttach overload runs first wraps the host context, then
 * casts the component to EditFavouriteAddressFragmentInjector and injects the concrete
 * EditFavouriteAddressFragment once. getContext() and the layout inflater hand out the wrapped
 * context, so look-ups made through them reach this component. The parent's favourite view model
 * is served from the abstract flow view model.
 */
package app.hilt.favourite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress.EditFavouriteAddressFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltEditFavouriteAddressFragment<T extends FavouriteAddressViewModel> extends
        FavouriteAddressFragment<T> implements GeneratedComponentManagerHolder {
    // Generated component reference.
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock used only by componentManager() while the manager is first created.
     */
    public final Object componentLock = new Object();

    /**
     * Set before the first injection; androidx's onAttach(Context) can call onAttach(Activity),
     * and this flag keeps the pair from injecting twice.
     */
    public boolean injectedFlag = false;

    public HiltEditFavouriteAddressFragment(Class<T> clazz) {
        super(clazz);
    }

    /** The flow's activity view model, which the picked address is copied into. */
    public abstract app.favourite.BaseFavouriteViewModel getFlowViewModel();

    /**
     * Answers the parent's favourite view-model request with whatever getFlowViewModel() returns.
     */
    @Override
    public app.favourite.BaseFavouriteViewModel getFavouriteViewModel() {
        return getFlowViewModel();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips locking once the manager exists; the re-check inside the lock,
        // with the volatile field, stops a racing thread from building a second manager.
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
            ((EditFavouriteAddressFragmentInjector) generatedComponent()).injectEditFavouriteAddressFragment((EditFavouriteAddressFragment) this);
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

    public final void initComponentContext() {
        // Only the first call wraps; this class never clears componentContext, so a later attach
        // reuses the old wrapper, which onAttach(Activity) validates.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // injected holds whether FragmentGetContextFix is disabled for this context;
            // getContext() reads it to decide whether it may return null.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ContextWrapper componentContext;
    public boolean injected;

     /**
     * Rejects attaching to a different activity than before, then injects once.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A wrapper left from an earlier attach must point at this same activity; otherwise
        // checkState fails with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initComponentContext();
        if (!injectedFlag) {
            injectedFlag = true;
            ((EditFavouriteAddressFragmentInjector) generatedComponent()).injectEditFavouriteAddressFragment(((EditFavouriteAddressFragment) this));
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with injected false this returns
        // null, with injected true the stored wrapper is returned.
        if (super.getContext() == null && !injected) {
            return null;
        }

        initComponentContext();
        return componentContext;
    }

}
