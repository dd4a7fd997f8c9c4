package app.history.prebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.history.presentation.garsadex.HistoryEditPrebookingDateFragment;

import prebook.DateViewModel;
import prebook.PrebookDateTimeFragment;

/**
 * Base for {@link com.belronex.passengerapp.presentation.history.presentation.garsadex.HistoryEditPrebookingDateFragment}:
 * wraps the fragment's context and injects the fragment once when it is attached.
 */
public abstract class HistoryEditPrebookingDateFragmentBase<T extends DateViewModel> extends PrebookDateTimeFragment<T> implements cu.b_2 {
  /**
   * Volatile so the unlocked null check in a() never sees a half-built manager from another
   * thread.
   */
  public volatile zt.f_2 componentManager;

  public final Object componentLock = new Object();

  public zt.h_2 componentContext;

  /**
   * Set from vt.a_2.a when the wrapper is made; lets getContext keep returning the wrapper after
   * the fragment's own context is gone.
   */
  public boolean injected;

  /**
   * Shared by both onAttach overloads, so inject runs once per instance even if both are called.
   */
  public boolean injectionDone = false;

  public HistoryEditPrebookingDateFragmentBase(Class<T> viewModelClass) {
    super(viewModelClass);
  }

  @Override
  public final Context getContext() {
    // Null before first attach unless the flag is set; callers must handle null.
    if (super.getContext() == null && !injected) {
      return null;
    }
    setupComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return yt.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    setupComponentContext();
    if (!injectionDone) {
      // Set before inject so a reentrant attach cannot inject twice.
      injectionDone = true;
      ((HistoryEditPrebookingDateFragmentComponent) a()).inject((HistoryEditPrebookingDateFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    zt.h_2 wrapper = componentContext;
    // An existing wrapper must belong to the same activity
    cu.c_2.a(wrapper == null || zt.f_2.c(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupComponentContext();
    if (!injectionDone) {
      injectionDone = true;
      ((HistoryEditPrebookingDateFragmentComponent) a()).inject((HistoryEditPrebookingDateFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapping this fragment, not the bare host context.
    return inflater.cloneInContext(new zt.h_2(inflater, this));
  }

  public final void setupComponentContext() {
    // Built only once; later attaches reuse it, which is why onAttach(Activity) compares the
    // activity.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new zt.h_2(context, this);
      injected = vt.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object a() {
    // Double-checked locking: one manager per fragment, with a lock taken only on first use.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new zt.f_2(this);
        }
      }
    }
    return componentManager.a();
  }
}
