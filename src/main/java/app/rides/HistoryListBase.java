/*
 * Wires a history-list fragment into Hilt: it wraps its Context, routes ViewModel creation through
 * Hilt's fragment factory, and injects members once on attach. Here generatedComponent() creates
 * the FragmentComponentManager itself, and componentManager() calls generatedComponent() before
 * returning the field. So asking for the manager also builds the component. Injection casts the
 * component to HistoryListInjector and this object to HistoryListFragment.
 */
package app.rides;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseFragment;
import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.history.presentation.historylist.HistoryListFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HistoryListBase<T extends BaseViewModel> 
       extends BaseFragment<T> implements GeneratedComponentManagerHolder {
	/**
	 * Volatile so the double-checked creation in generatedComponent() publishes a complete
	 * manager; creation is serialized by componentLock.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public HistoryListBase(
			Class<T> vmClass
			) {
			super(vmClass);
		}

	/**
	 * Hilt's factory wraps the inherited one so ViewModels get injected dependencies.
	 */
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(
				this,
				super.getDefaultViewModelProviderFactory());
	}
	
	public ContextWrapper componentContext;
	public boolean disableGetContextFix;
	
	@Override
	public final Context getContext() {
		// A fragment with no base context returns null unless the fix flag, set only after the
		// first wrapper exists, says to return that wrapper anyway.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initComponentContext();
		return componentContext;
	}

	public final void initComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// Read from the base context at the same moment the wrapper is created; later attaches
			// reuse both.
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initComponentContext();
		// Setting injected before injecting keeps the second onAttach overload from repeating the
		// call.
		if (!injected) {
			injected = true;
			((HistoryListInjector) generatedComponent()).inject((HistoryListFragment) this);
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails with IllegalStateException if this instance is reattached to a different activity
		// than the one its wrapper was built for.
		Preconditions.checkState(
				componentContext == null ||
						FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained."
		);
		initComponentContext();
		if (!injected) {
			injected = true;
			((HistoryListInjector) generatedComponent()).inject((HistoryListFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		// Same as super, but with wrapped Context
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views receive the component-aware wrapper instead of the plain inflater
		// context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public boolean injected = false;
	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the unlocked read is the fast path, and the locked re-read
		// prevents a second manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// Called for its side effect of creating the manager field, which would otherwise still be
		// null.
		generatedComponent();
		return componentManager;
	}
}
