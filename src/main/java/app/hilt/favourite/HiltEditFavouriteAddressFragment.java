package app.hilt.favourite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.u1_2;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress.EditFavouriteAddressFragment;

/**
 * Base for the edit-favourite screen that wires up its component, context wrapper and one-time
 * injection.
 */
public abstract class HiltEditFavouriteAddressFragment<T extends FavouriteAddressViewModel> extends
        FavouriteAddressFragment<T> implements cu.b_2 {
    // Generated component reference.
    public volatile zt.f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injectedFlag = false;

    public HiltEditFavouriteAddressFragment(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public final u1_2.b_2 getDefaultViewModelProviderFactory() {
        return yt.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object a() {
        // Double-checked locking; the manager is created once even under concurrent calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new zt.f_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Flag shared with onAttach(Activity), so only the first attach path injects.
        if (!injectedFlag) {
            injectedFlag = true;
            ((EditFavouriteAddressFragmentInjector) a()).injectEditFavouriteAddressFragment((EditFavouriteAddressFragment) this);
        }
    }

    /**
     * Inflates views with a context wrapped for this fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater( Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see the wrapped context instead of the raw host context.
        return inflater.cloneInContext(new zt.h_2(inflater, this));
    }

    public final void initComponentContext() {
        // Created only once; a later attach keeps the first wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new zt.h_2(context, this);
            injected = vt.a_2.a(super.getContext());
        }
    }

    public zt.h_2 componentContext;
    public boolean injected;

     /**
     * Rejects attaching to a different activity than before, then injects once.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        zt.h_2 wrapper = componentContext;
        // A null wrapper means first attach; after that the activity has to match the one already
        // wrapped.
        cu.c_2.a(
                wrapper == null || zt.f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        // Called after the check so the old wrapper is still there to compare against.
        initComponentContext();
        if (!injectedFlag) {
            injectedFlag = true;
            ((EditFavouriteAddressFragmentInjector) a()).injectEditFavouriteAddressFragment(((EditFavouriteAddressFragment) this));
        }
    }

    @Override
    public final Context getContext() {
        // With no host and no injection state recorded, null is returned instead of building a
        // wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }

        initComponentContext();
        return componentContext;
    }

}
