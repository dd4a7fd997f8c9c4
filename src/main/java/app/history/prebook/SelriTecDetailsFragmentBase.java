/*
 * Gives this details fragment field injection through Hilt. On attach it wraps the host context in
 * a wrapper bound to this fragment, lazily creates one FragmentComponentManager, and casts its
 * component to SelriTecDetailsFragmentComponent. It then injects the concrete subclass once.
 * getContext returns the wrapper, inflation uses a clone of the inflater built on a wrapper, and
 * default view models go through Hilt's fragment factory. Order matters: the superclass attach
 * runs, then the wrapper is built, and only then is inject called.
 */
package app.history.prebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.history.presentation.garsadex.SelriTecDetailsFragment;

import com.belronex.passengerapp.presentation.base.BaseFragment;
import com.belronex.passengerapp.presentation.base.BaseViewModel;

/**
 * Base for {@link com.belronex.passengerapp.presentation.history.presentation.garsadex.SelriTecDetailsFragment}:
 * wraps the fragment's context and injects the fragment once when it is attached.
 */
public abstract class SelriTecDetailsFragmentBase<T extends BaseViewModel> extends BaseFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() never sees a half-built manager from another
   * thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor for the double-checked creation in componentManager(). It is final, so every thread
   * locks the same object.
   */
  public final Object componentLock = new Object();

  /**
   * Built once by setupComponentContext from whatever super.getContext() holds at that moment.
   * Nothing here replaces or clears it, so a later attach keeps the first wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix when the wrapper is made; lets getContext keep returning the wrapper after
   * the fragment's own context is gone.
   */
  public boolean injected;

  /**
   * Set before inject runs and never reset. A second onAttach overload or a re-attach does not
   * inject again.
   */
  public boolean injectionDone = false;

  /**
   * Passes the view model class to the superclass; T must extend BaseViewModel.
   */
  public SelriTecDetailsFragmentBase(Class<T> viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public final Context getContext() {
    // Trace: before attach, super is null and injected is false, so the result is null. After
    // attach, the wrapper is returned. After detach, the result is null unless the flag lookup set
    // injected to true, in which case the earlier wrapper is still returned.
    if (super.getContext() == null && !injected) {
      return null;
    }
    setupComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass default. View models requested without an
    // explicit factory go through Hilt, with the original factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    // The superclass attach must run first so super.getContext() is non-null when the wrapper is
    // built.
    super.onAttach(context);
    setupComponentContext();
    // Guard shared with the Activity overload, so only the first of the two to run injects. The
    // cast requires this instance to be a SelriTecDetailsFragment.
    if (!injectionDone) {
      injectionDone = true;
      ((SelriTecDetailsFragmentComponent) generatedComponent()).inject((SelriTecDetailsFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before setupComponentContext can create a wrapper, so null means this is the first
    // attach. A failed check throws IllegalStateException before injection.
    ContextWrapper wrapper = componentContext;
    // An existing wrapper must belong to the same activity
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupComponentContext();
    if (!injectionDone) {
      injectionDone = true;
      ((SelriTecDetailsFragmentComponent) generatedComponent()).inject((SelriTecDetailsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from the clone see a wrapper bound to this fragment rather than the bare host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void setupComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      // Read from the same super context the wrapper was built from. Later calls skip both lines.
      injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The manager builds and holds the component; the cast happens in onAttach.
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops two threads
    // that both saw null from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
